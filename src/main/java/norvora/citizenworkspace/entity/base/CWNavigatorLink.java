/*
 * Supplies the stored operations for navigator link records by forwarding each public method to a
 * static DataAccess object. Each DataAccess is built once, when the class loads, from a
 * DatabaseMetaData description of the record type, key type and operation name. Records can be
 * inserted, modified, read singly by primary key or by a NavigatorIDKey, and searched in three
 * ways. Each search either streams rows to a caller-supplied ReadmultiOperation or gathers them
 * into a new list. The static DataAccess objects are the only state, and every instance shares
 * them.
 */
package norvora.citizenworkspace.entity.base;

import norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity representing navigator links.
 * 
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class CWNavigatorLink implements norvora.citizenworkspace.entity.intf.CWNavigatorLink{

  /** inserts a new CWNavigatorLink into the entity */
  private static final  DataAccess insert$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    CWNavigatorLinkDtls.class,
    DataAccess.kNoArg2Class,
    "insert", "CWNavigatorLink", "insert",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWNavigatorLink.insert",
      false),
    null,true,"navigatorLinkID","", false));
  /**
   * Every DataAccess field here is a static final set when the class loads, so its flag reads its
   * configuration property once, at that moment, and is false when the property is not set;
   * changing the property afterwards does not alter an object already built.
   */
  @Override
  public void insert(final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls details)
    throws AppException, InformationalException
  {
    // The first execute argument is null, so no NotFoundIndicator is supplied; the details struct
    // is the only payload.
    insert$da.execute(null, details);
  }

  /** update an existing CWNavigatorLink in the entity */
  private static final  DataAccess modify$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls.class,
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey.class,
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls.class,
    "modify", "CWNavigatorLink", "modify",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWNavigatorLink.modify",
      false),
    null,true, false));
  /**
   * Key and details reach execute in the order the metadata declares them, key first and details
   * second; the metadata also names CWNavigatorLinkDtls as a result class, though this method
   * returns nothing.
   */
  @Override
  public void modify(final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey key, final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls details)
    throws AppException, InformationalException
  {
    modify$da.execute(null, key, details);
  }

  /** get the details of an existing CWNavigatorLink instance in the entity */
  private static final  DataAccess read$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls.class,
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey.class,
    DataAccess.kNoArg2Class,
    "read", "CWNavigatorLink", "read",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWNavigatorLink.read",
      false),
    null, false));
  /**
   * The four read overloads all use read$da and differ only in the defaults they fill in: an
   * omitted NotFoundIndicator is passed as null and an omitted forUpdate as false. So read(key)
   * becomes execute(null, key, false) and read(ind, key) becomes execute(ind, key, false).
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls read(final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey key, final boolean forUpdate)
    throws AppException, InformationalException
  {
    // The cast relies on read$da having been described with CWNavigatorLinkDtls as its result
    // class; if that class changed in the metadata, this cast would fail at run time.
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls result = (norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls) read$da.execute( null, key, forUpdate);
    return result;
  }
  /**
   * The caller's NotFoundIndicator is passed through unchanged; how a missing row is reported then
   * rests on DataAccess and that indicator, not on this method.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls read(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey key,final boolean forUpdate)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls result = (norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls) read$da.execute( nfIndicator, key, forUpdate);
    return result;
  }
  /**
   * Shortest form: no indicator and no locking request, sent as null and false.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls read(final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey key)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls result = (norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls) read$da.execute( null, key, false);
    return result;
  }
  /**
   * Indicator supplied, with forUpdate defaulted to false.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls read(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey key)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls result = (norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls) read$da.execute( nfIndicator, key, false);
    return result;
  }

  /** get the details of an existing CWNavigatorLink instance in the entity */
  private static final  DataAccess readByEntityID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls.class,
    norvora.citizenworkspace.entity.struct.NavigatorIDKey.class,
    DataAccess.kNoArg2Class,
    "nsread", "CWNavigatorLink", "readByEntityID",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWNavigatorLink.readByEntityID",
      false),
    null, false));
  /**
   * readByEntityID looks up a row by NavigatorIDKey through its own nsread operation rather than
   * the primary-key read. Its four overloads fill in defaults exactly as the read overloads do:
   * null for the indicator and false for forUpdate.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls readByEntityID(final norvora.citizenworkspace.entity.struct.NavigatorIDKey key, final boolean forUpdate)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls result = (norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls) readByEntityID$da.execute( null, key, forUpdate);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls readByEntityID(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.NavigatorIDKey key,final boolean forUpdate)
    throws AppException, InformationalException
  {
    // Both caller values pass straight through; no argument is defaulted in this overload.
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls result = (norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls) readByEntityID$da.execute( nfIndicator, key, forUpdate);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls readByEntityID(final norvora.citizenworkspace.entity.struct.NavigatorIDKey key)
    throws AppException, InformationalException
  {
    // No indicator and no locking, so the call is execute(null, key, false).
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls result = (norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls) readByEntityID$da.execute( null, key, false);
    return result;
  }
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls readByEntityID(final NotFoundIndicator nfIndicator, final norvora.citizenworkspace.entity.struct.NavigatorIDKey key)
    throws AppException, InformationalException
  {
    // Indicator given, forUpdate fixed at false.
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls result = (norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls) readByEntityID$da.execute( nfIndicator, key, false);
    return result;
  }

  /** Fetch all Navigator Link instances for a given navigator item id and status. */
  private static final  DataAccess searchByNavigatorID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls.class,
    norvora.citizenworkspace.entity.struct.ReadByNavigatorIDAndStatusKey.class,
    DataAccess.kNoArg2Class,
    "readmulti", "CWNavigatorLink", "searchByNavigatorID",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWNavigatorLink.searchByNavigatorID",
      false),
    DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));
  /**
   * Each search comes in two forms. This callback form sends every matching row to the caller's
   * ReadmultiOperation and returns nothing, so the caller decides how rows are kept or counted.
   * The trailing false is passed here just as in the list form.
   */
  @Override
  public void searchByNavigatorID(final norvora.citizenworkspace.entity.struct.ReadByNavigatorIDAndStatusKey key, final norvora.util.dataaccess.ReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls> rmop)
    throws AppException, InformationalException
  {
    searchByNavigatorID$da.execute(null, key, rmop, false);
  }
  /**
   * List form: wraps the same search in a fresh CWNavigatorLinkDtlsList and returns that list.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList searchByNavigatorID(final norvora.citizenworkspace.entity.struct.ReadByNavigatorIDAndStatusKey key)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList result = new norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList();

    // The StandardReadmultiOperation is built from Configuration.getReadMultiMax() and the new
    // list's dtls collection, so the returned list holds whatever that operation stores there. A
    // search with no matches returns the list as constructed, and each call gets its own list.
    searchByNavigatorID$da.execute(null, key,
      new StandardReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /** Fetch all Navigator Link instances for a given entity type and entity id. */
  private static final  DataAccess searchByEntityTypeAndID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls.class,
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct1.class,
    DataAccess.kNoArg2Class,
    "readmulti", "CWNavigatorLink", "searchByEntityTypeAndID",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWNavigatorLink.searchByEntityTypeAndID",
      false),
    DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));
  /**
   * Same two-form pattern as searchByNavigatorID, selecting by the fields of
   * CWNavigatorLinkKeyStruct1 through the searchByEntityTypeAndID operation; here the caller's
   * ReadmultiOperation receives the rows.
   */
  @Override
  public void searchByEntityTypeAndID(final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct1 key, final norvora.util.dataaccess.ReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls> rmop)
    throws AppException, InformationalException
  {
    searchByEntityTypeAndID$da.execute(null, key, rmop, false);
  }
  /**
   * List form: a new list per call, filled through a StandardReadmultiOperation built with
   * Configuration.getReadMultiMax().
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList searchByEntityTypeAndID(final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct1 key)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList result = new norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList();

    searchByEntityTypeAndID$da.execute(null, key,
      new StandardReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /** Fetch all Navigator Link instances for a given entity type, entity id and navigator item id. */
  private static final  DataAccess searchByEntityTypeAndIDAndNavigator$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls.class,
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct2.class,
    DataAccess.kNoArg2Class,
    "readmulti", "CWNavigatorLink", "searchByEntityTypeAndIDAndNavigator",
    Configuration.
    getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.CWNavigatorLink.searchByEntityTypeAndIDAndNavigator",
      false),
    DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));
  /**
   * Callback form keyed by CWNavigatorLinkKeyStruct2, again leaving row handling to the caller's
   * ReadmultiOperation.
   */
  @Override
  public void searchByEntityTypeAndIDAndNavigator(final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct2 key, final norvora.util.dataaccess.ReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls> rmop)
    throws AppException, InformationalException
  {
    searchByEntityTypeAndIDAndNavigator$da.execute(null, key, rmop, false);
  }
  /**
   * List form of the same search; callers never share a result list.
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList searchByEntityTypeAndIDAndNavigator(final norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct2 key)
    throws AppException, InformationalException
  {
    final norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList result = new norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtlsList();

    // Built exactly like the other two list searches, with only the DataAccess and key type
    // differing.
    searchByEntityTypeAndIDAndNavigator$da.execute(null, key,
      new StandardReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

}
