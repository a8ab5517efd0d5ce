package norvora.citizenworkspace.entity.base;

import norvora.citizenworkspace.entity.struct.MotivationIntakeAppLinkDtls;
import norvora.citizenworkspace.entity.struct.MotivationIntakeAppLinkKey;
import norvora.citizenworkspace.entity.struct.MotivationIntakeApplicationLinkKeyStruct1;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.NotFoundIndicator;

/**
 * Represents a link between a motivation and an intake application.
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class MotivationIntakeAppLink implements
  norvora.citizenworkspace.entity.intf.MotivationIntakeAppLink {

  /**
   * "id" is passed as the field name for this insert. The boolean after null is false here,
   * whereas the Motivation insert passes true. The audit switch defaults to false.
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      MotivationIntakeAppLinkDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "MotivationIntakeAppLink",
      "insert",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationIntakeAppLink.insert", false),
       null, false,
      "id", "",
      false));

  /**
   * Inserts entity into the datastore.
   * 
   * @param dtls Details of the MotivationIntakeAppLink entity to be inserted.
   * 
   */
  @Override
  public void insert(MotivationIntakeAppLinkDtls dtls)
    throws AppException, InformationalException {

    // This single call inserts the link row. A Motivation whose motivationid appears as motiveid
    // in this table is then excluded from both purge searches in Motivation.
    insert$da.execute(null, dtls);
  }

  /**
   * The result class here is kNoResultClass, whereas the Motivation modify passes its details
   * class in that position. The audit switch comes from the ...MotivationIntakeAppLink.modify
   * property.
   */
  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      MotivationIntakeAppLinkKey.class,
      MotivationIntakeAppLinkDtls.class,
      "modify",
      "MotivationIntakeAppLink",
      "modify",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationIntakeAppLink.modify", false),
       null, false, false));

  /**
   * Modifies an instance of the MotivationIntakeAppLink entity within the
   * datastore.
   * 
   * @param key The primary key value used to identify the object to be modified
   * 
   * @param dtls Update values for the entity
   * 
   */
  @Override
  public void modify(MotivationIntakeAppLinkKey key,
    MotivationIntakeAppLinkDtls dtls) throws AppException,
    InformationalException {
    // The key selects the row and dtls supplies the new values. Changing the motiveid here changes
    // which motivation the purge searches treat as referenced.
    this.modify$da.execute(null, key, dtls);
  }

  /**
   * All four read overloads share this access object and vary only in the nfi and forUpdate
   * arguments.
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MotivationIntakeAppLinkDtls.class,
      MotivationIntakeAppLinkKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "MotivationIntakeAppLink",
      "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationIntakeAppLink.read", false),
       null, false));

  /**
   * Reads an instance of the MotivationIntakeAppLink entity as determined by
   * the primary key value in the key structure. The details are returned in the
   * struct.
   * 
   * @param key The primary key value used to look up and retrieve the details
   * 
   * @param forUpdate if this record is retrieved for update. Row level locking
   * is performed at the database level if this parameter true.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return struct containing the attribute values of the entity instance
   * retrieved.
   * 
   */
  @Override
  public MotivationIntakeAppLinkDtls read(MotivationIntakeAppLinkKey key,
    boolean forUpdate) throws AppException, InformationalException {

    // With a null indicator a missing row is reported by exception. forUpdate requests a row lock.
    MotivationIntakeAppLinkDtls result_su = (MotivationIntakeAppLinkDtls) this.read$da.execute(
      null, key, forUpdate);
    return result_su;
  }

  /**
   * Reads an instance of the MotivationIntakeAppLink entity as determined by
   * the primary key value in the key structure. The details are returned in the
   * struct.
   * 
   * @param nfi NotFoundIndicator instance used to signal that the entity is not
   * found. This is useful when the entity may not exist in the datastore i.e.,
   * the entity instance was deleted by another process. When using
   * NotFoundIndicator, NoDataFoundException is not thrown.
   * 
   * @param key The primary key value used to look up and retrieve the details
   * 
   * @param forUpdate if this record is retrieved for update. Row level locking
   * is performed at the database level if this parameter true.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return struct containing the attribute values of the entity instance
   * retrieved.
   * 
   */
  @Override
  public MotivationIntakeAppLinkDtls read(NotFoundIndicator nfi,
    MotivationIntakeAppLinkKey key, boolean forUpdate) throws AppException,
    InformationalException {

    // When nfi is given, a missing row is signalled through it, so check nfi before using the
    // result.
    MotivationIntakeAppLinkDtls result_su = (MotivationIntakeAppLinkDtls) this.read$da.execute(
      nfi, key, forUpdate);
    return result_su;
  }

  /**
   * Reads an instance of the MotivationIntakeAppLink entity as determined by
   * the primary key value in the key structure. The details are returned in the
   * struct.
   * 
   * @param key The primary key value used to look up and retrieve the details
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return struct containing the attribute values of the entity instance
   * retrieved.
   * 
   */
  @Override
  public MotivationIntakeAppLinkDtls read(MotivationIntakeAppLinkKey key)
    throws AppException, InformationalException {
    // forUpdate is always false here.
    MotivationIntakeAppLinkDtls result_su = (MotivationIntakeAppLinkDtls) this.read$da.execute(
      null, key, false);
    return result_su;
  }

  /**
   * Reads an instance of the MotivationIntakeAppLink entity as determined by
   * the primary key value in the key structure. The details are returned in the
   * struct.
   * 
   * @param nfi NotFoundIndicator instance used to signal that the entity is not
   * found. This is useful when the entity may not exist in the datastore i.e.,
   * the entity instance was deleted by another process. When using
   * NotFoundIndicator, NoDataFoundException is not thrown.
   * 
   * @param key The primary key value used to look up and retrieve the details
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return struct containing the attribute values of the entity instance
   * retrieved.
   * 
   */
  @Override
  public MotivationIntakeAppLinkDtls read(NotFoundIndicator nfi,
    MotivationIntakeAppLinkKey key) throws AppException,
    InformationalException {

    // Unlocked read; a missing row is signalled through nfi.
    MotivationIntakeAppLinkDtls result_su = (MotivationIntakeAppLinkDtls) this.read$da.execute(
      nfi, key, false);
    return result_su;
  }

  /**
   * This uses an "nsread" lookup by intake application rather than by primary key. It returns a
   * single row, so if several links could match one application, which one is returned is not
   * fixed here.
   */
  private static final DataAccess readByIntakeApplication$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MotivationIntakeAppLinkDtls.class,
      MotivationIntakeApplicationLinkKeyStruct1.class,
      DataAccess.kNoArg2Class,
      "nsread",
      "MotivationIntakeAppLink",
      "readByIntakeApplication",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationIntakeAppLink.readByIntakeApplication", false),
       null, false));

  /**
   * Reads an instance of the MotivationIntakeAppLink entity as determined by
   * the intake application key. The details are returned in the struct.
   * 
   * @param key The key value used to look up and retrieve the details
   * 
   * @param forUpdate if this record is retrieved for update. Row level locking
   * is performed at the database level if this parameter true.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return struct containing the attribute values of the entity instance
   * retrieved.
   * 
   */
  @Override
  public MotivationIntakeAppLinkDtls readByIntakeApplication(
    MotivationIntakeApplicationLinkKeyStruct1 key,
    boolean forUpdate) throws AppException, InformationalException {

    // forUpdate is passed through to request a lock on the matched link row.
    MotivationIntakeAppLinkDtls result_su = (MotivationIntakeAppLinkDtls) this.readByIntakeApplication$da.execute(
      null, key, forUpdate);
    return result_su;
  }

  /**
   * Reads an instance of the MotivationIntakeAppLink entity as determined by
   * the intake application key. The details are returned in the struct.
   * 
   * @param nfi NotFoundIndicator instance used to signal that the entity is not
   * found. This is useful when the entity may not exist in the datastore i.e.,
   * the entity instance was deleted by another process. When using
   * NotFoundIndicator, NoDataFoundException is not thrown.
   * 
   * @param key The key value used to look up and retrieve the details
   * 
   * @param forUpdate if this record is retrieved for update. Row level locking
   * is performed at the database level if this parameter true.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return struct containing the attribute values of the entity instance
   * retrieved.
   * 
   */
  @Override
  public MotivationIntakeAppLinkDtls readByIntakeApplication(
    NotFoundIndicator nfi,
    MotivationIntakeApplicationLinkKeyStruct1 key,
    boolean forUpdate) throws AppException, InformationalException {

    // A missing link is reported through nfi rather than thrown, which suits applications that may
    // have no motivation link.
    MotivationIntakeAppLinkDtls result_su = (MotivationIntakeAppLinkDtls) this.readByIntakeApplication$da.execute(
      nfi, key, forUpdate);
    return result_su;
  }

  /**
   * Reads an instance of the MotivationIntakeAppLink entity as determined by
   * the intake application key. The details are returned in the struct.
   * 
   * @param key The key value used to look up and retrieve the details
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return struct containing the attribute values of the entity instance
   * retrieved.
   * 
   */
  @Override
  public MotivationIntakeAppLinkDtls readByIntakeApplication(
    MotivationIntakeApplicationLinkKeyStruct1 key) throws AppException,
    InformationalException {

    // forUpdate is always false, so no lock is taken.
    MotivationIntakeAppLinkDtls result_su = (MotivationIntakeAppLinkDtls) this.readByIntakeApplication$da.execute(
      null, key, false);
    return result_su;
  }

  /**
   * Reads an instance of the MotivationIntakeAppLink entity as determined by
   * the intake application key. The details are returned in the struct.
   * 
   * @param nfi NotFoundIndicator instance used to signal that the entity is not
   * found. This is useful when the entity may not exist in the datastore i.e.,
   * the entity instance was deleted by another process. When using
   * NotFoundIndicator, NoDataFoundException is not thrown.
   * 
   * @param key The key value used to look up and retrieve the details
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return struct containing the attribute values of the entity instance
   * retrieved.
   * 
   */
  @Override
  public MotivationIntakeAppLinkDtls readByIntakeApplication(
    NotFoundIndicator nfi,
    MotivationIntakeApplicationLinkKeyStruct1 key) throws AppException,
    InformationalException {

    // Unlocked read; a missing link is signalled through nfi.
    MotivationIntakeAppLinkDtls result_su = (MotivationIntakeAppLinkDtls) this.readByIntakeApplication$da.execute(
      nfi, key, false);
    return result_su;
  }

}
