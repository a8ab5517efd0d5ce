/*
 * Gives the MotivationResult entity its database operations by handing each public method to one
 * of six static DataAccess templates. Each template is built once, when the class initialises,
 * from a DatabaseMetaData that names the result struct, the key struct, the operation kind, the
 * entity and the operation name, plus an audit flag read from configuration that defaults to
 * false. Callers pass details or key structs in, and every read-style method casts the returned
 * object back to MotivationResultDtls. The read, readByMotivationID and
 * readByMotivationIDAndRecordStatus groups each have four overloads that differ only in whether a
 * NotFoundIndicator and a forUpdate flag are supplied; omitted ones are sent as null and false.
 * Only static fields exist, so no state is kept between calls beyond the templates themselves.
 */
package norvora.citizenworkspace.entity.base;

import norvora.citizenworkspace.entity.struct.MotivationResultDtls;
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
 * This entity represents the possible result options of a given motivation. 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class MotivationResult implements
  norvora.citizenworkspace.entity.intf.MotivationResult {
  
  /**
   * DataAccess templates
   */
  
  // entity.MotivationResult.insert
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.citizenworkspace.entity.struct.MotivationResultDtls.class,
      DataAccess.kNoArg2Class, "insert", "MotivationResult",
      "insert",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationResult.insert",
          false), null, true, "motivationResultID", "", false));

  /**
   * Generated method: insert implementation (required by interface)
   */
  public void insert(
    norvora.citizenworkspace.entity.struct.MotivationResultDtls details)
    throws AppException, InformationalException {
    // The leading null fills the slot that the read overloads use for a NotFoundIndicator, and the
    // details struct is the only argument, matching the MotivationResultDtls class registered as
    // insert$da's first argument class. insert$da's audit setting was read from configuration
    // once, when the static field was initialised, so changing that property later does not change
    // how this call is set up.
    insert$da.execute(null, details);

  }
  
  // entity.MotivationResult.read
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.MotivationResultDtls.class,
      norvora.citizenworkspace.entity.struct.MotivationResultKey.class,
      DataAccess.kNoArg2Class, "read", "MotivationResult", "read",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationResult.read",
          false), null, false));

  /**
   * Generated method: read implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls read(
    norvora.citizenworkspace.entity.struct.MotivationResultKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // forUpdate is forwarded unchanged as execute's third argument. The cast depends on read$da
    // registering MotivationResultDtls as its result class; changing the result class in the
    // template without changing this cast would fail with a ClassCastException.
    MotivationResultDtls result = (MotivationResultDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * Generated method: read implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls read(
    NotFoundIndicator nfIndicator,
    norvora.citizenworkspace.entity.struct.MotivationResultKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // This is the same call as the key-and-flag overload, except that the caller's
    // NotFoundIndicator takes the slot where that overload passes null.
    MotivationResultDtls result = (MotivationResultDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Generated method: read implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls read(
    norvora.citizenworkspace.entity.struct.MotivationResultKey key)
    throws AppException, InformationalException {
    // Convenience form with no indicator and forUpdate fixed to false, so read(key) is the same as
    // read(key, false).
    MotivationResultDtls result = (MotivationResultDtls) read$da.execute(
      null, key, false);
    return result;
  }

  /**
   * Generated method: read implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls read(
    NotFoundIndicator nfIndicator,
    norvora.citizenworkspace.entity.struct.MotivationResultKey key)
    throws AppException, InformationalException {
    // read(nf, key) is the same as read(nf, key, false): the caller's indicator is kept and
    // forUpdate is fixed to false.
    MotivationResultDtls result = (MotivationResultDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }
  
  // entity.MotivationResult.modify
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.MotivationResultDtls.class,
      norvora.citizenworkspace.entity.struct.MotivationResultKey.class,
      norvora.citizenworkspace.entity.struct.MotivationResultDtls.class,
      "modify", "MotivationResult", "modify", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationResult.modify",
          false), null, true, false));

  /**
   * Generated method: modify implementation (required by interface)
   */
  public void modify(
    norvora.citizenworkspace.entity.struct.MotivationResultKey key,
    norvora.citizenworkspace.entity.struct.MotivationResultDtls details)
    throws AppException, InformationalException {
    // The key selects the record and details carry the new values. modify$da lists
    // MotivationResultDtls as both its result class and its second argument class, but this method
    // discards anything execute returns.
    modify$da.execute(null, key, details);

  }
  
  // entity.MotivationResult.readByMotivationID
  private static final DataAccess readByMotivationID$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.MotivationResultDtls.class,
      norvora.citizenworkspace.entity.struct.ReadByMotivationIDKey.class,
      DataAccess.kNoArg2Class, "nsread", "MotivationResult",
      "readByMotivationID", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationResult.readByMotivationID",
          false), null, false));

  /**
   * Generated method: readByMotivationID implementation (required by
   * interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls readByMotivationID(
    norvora.citizenworkspace.entity.struct.ReadByMotivationIDKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // This uses its own template, keyed by ReadByMotivationIDKey rather than MotivationResultKey
    // and registered with the operation kind "nsread" instead of "read". The caller must therefore
    // fill that key struct. forUpdate passes straight through.
    MotivationResultDtls result = (MotivationResultDtls) readByMotivationID$da
      .execute(null, key, forUpdate);
    return result;
  }

  /**
   * Generated method: readByMotivationID implementation (required by
   * interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls readByMotivationID(
    NotFoundIndicator nfIndicator,
    norvora.citizenworkspace.entity.struct.ReadByMotivationIDKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // Same template and key as the overload above; only the caller's NotFoundIndicator replaces
    // the null.
    MotivationResultDtls result = (MotivationResultDtls) readByMotivationID$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Generated method: readByMotivationID implementation (required by
   * interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls readByMotivationID(
    norvora.citizenworkspace.entity.struct.ReadByMotivationIDKey key)
    throws AppException, InformationalException {
    // readByMotivationID(key) is the same as readByMotivationID(key, false) with no indicator.
    MotivationResultDtls result = (MotivationResultDtls) readByMotivationID$da
      .execute(null, key, false);
    return result;
  }

  /**
   * Generated method: readByMotivationID implementation (required by
   * interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls readByMotivationID(
    NotFoundIndicator nfIndicator,
    norvora.citizenworkspace.entity.struct.ReadByMotivationIDKey key)
    throws AppException, InformationalException {
    // readByMotivationID(nf, key) is the same as readByMotivationID(nf, key, false).
    MotivationResultDtls result = (MotivationResultDtls) readByMotivationID$da
      .execute(nfIndicator, key, false);
    return result;
  }
  
  // entity.MotivationResult.readByMotivationIDAndRecordStatus
  private static final DataAccess readByMotivationIDAndRecordStatus$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.MotivationResultDtls.class,
      norvora.citizenworkspace.entity.struct.MotivationResultKeyStruct1.class,
      DataAccess.kNoArg2Class, "nsread", "MotivationResult",
      "readByMotivationIDAndRecordStatus", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationResult.readByMotivationIDAndRecordStatus",
          false), null, false));

  /**
   * Generated method: readByMotivationIDAndRecordStatus implementation
   * (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls readByMotivationIDAndRecordStatus(
    norvora.citizenworkspace.entity.struct.MotivationResultKeyStruct1 key,
    boolean forUpdate) throws AppException, InformationalException {
    // The key class registered on readByMotivationIDAndRecordStatus$da is
    // MotivationResultKeyStruct1, so callers fill that struct, not ReadByMotivationIDKey, even
    // though both templates use the "nsread" kind. Like the other reads, the result is cast to
    // MotivationResultDtls.
    MotivationResultDtls result = (MotivationResultDtls) readByMotivationIDAndRecordStatus$da
      .execute(null, key, forUpdate);
    return result;
  }

  /**
   * Generated method: readByMotivationIDAndRecordStatus implementation
   * (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls readByMotivationIDAndRecordStatus(
    NotFoundIndicator nfIndicator,
    norvora.citizenworkspace.entity.struct.MotivationResultKeyStruct1 key,
    boolean forUpdate) throws AppException, InformationalException {
    // Passes the caller's NotFoundIndicator where the overload above passes null; the key and
    // forUpdate are handled the same way.
    MotivationResultDtls result = (MotivationResultDtls) readByMotivationIDAndRecordStatus$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Generated method: readByMotivationIDAndRecordStatus implementation
   * (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls readByMotivationIDAndRecordStatus(
    norvora.citizenworkspace.entity.struct.MotivationResultKeyStruct1 key)
    throws AppException, InformationalException {
    // This overload is the same as calling the key-and-flag form with forUpdate false and no
    // indicator.
    MotivationResultDtls result = (MotivationResultDtls) readByMotivationIDAndRecordStatus$da
      .execute(null, key, false);
    return result;
  }

  /**
   * Generated method: readByMotivationIDAndRecordStatus implementation
   * (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.MotivationResultDtls readByMotivationIDAndRecordStatus(
    NotFoundIndicator nfIndicator,
    norvora.citizenworkspace.entity.struct.MotivationResultKeyStruct1 key)
    throws AppException, InformationalException {
    // The caller's indicator is kept and forUpdate is fixed to false.
    MotivationResultDtls result = (MotivationResultDtls) readByMotivationIDAndRecordStatus$da
      .execute(nfIndicator, key, false);
    return result;
  }
  
  // entity.MotivationResult.remove
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.citizenworkspace.entity.struct.MotivationResultKey.class,
      DataAccess.kNoArg2Class, "remove", "MotivationResult",
      "remove",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.MotivationResult.remove",
          false), null, false));

  /**
   * Generated method: remove implementation (required by interface)
   */
  public void remove(
    norvora.citizenworkspace.entity.struct.MotivationResultKey key)
    throws AppException, InformationalException {
    // remove$da registers no result class and no second argument class, so execute receives only
    // the null indicator slot and the MotivationResultKey, and nothing is returned.
    remove$da.execute(null, key);

  }
  
}
