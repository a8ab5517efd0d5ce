/*
 * Provides data access for CitizenScriptInfo records: insert, read by primary key and by two other
 * key structs, modify, remove, and many searches, plus reads of IEGExecutionState data tied to a
 * script execution. Each operation has its own static DataAccess, built once at class
 * initialisation from a DatabaseMetaData that names the result struct, key struct, operation kind
 * and any where or order text. Each public method only forwards its arguments to that object's
 * execute. Searches come in pairs: one streams rows into a caller-supplied ReadmultiOperation, and
 * the other collects them into a new list that it returns. Most audit flags are read from
 * configuration properties that default to false, while the three custom SQL queries pass a
 * literal false.
 */
package norvora.citizenworkspace.entity.base;

import norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateAndScriptType;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtlsList;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoStatusAndDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptStatusAndDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptUserNameKey;
import norvora.citizenworkspace.entity.struct.FailedApplicationDetails;
import norvora.citizenworkspace.entity.struct.FailedApplicationDetailsList;
import norvora.citizenworkspace.entity.struct.FailedLifeEventDetails;
import norvora.citizenworkspace.entity.struct.FailedLifeEventDetailsList;
import norvora.citizenworkspace.entity.struct.IEGExecutionId;
import norvora.citizenworkspace.entity.struct.UserNameAndScriptExecutionKey;
import norvora.citizenworkspace.entity.struct.UserNameScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.UserNameScriptTypeStatusAndRelatedID;
import norvora.serviceplans.sl.struct.LastWrittenDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.NotFoundIndicator;

/**
 * The class is abstract, so instances come from a subclass. It has no instance fields, so every
 * method shares only the static DataAccess objects and can be called in any order.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class CitizenScriptInfo implements norvora.citizenworkspace.entity.intf.CitizenScriptInfo {

  /**
   * Inserts a new CitizenScriptInfo entity instance.
   */
  @Override
  public void insert(CitizenScriptInfoDtls details) throws AppException,
      InformationalException {

    // Passes null in the first argument slot, where the read methods pass a NotFoundIndicator, and
    // the details as the only struct. The operation is declared with no result class, so nothing
    // is returned.
    insert$da.execute(null, details);

  } // method

  /**
   * Built once when the class initialises. The audit property is read at that moment, so later
   * changes to the property are not seen by this final field. The same holds for every configured
   * audit flag below.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      DataAccess.kNoArg2Class, "insert",
      "CitizenScriptInfo", "insert", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.insert",
        false), null, false, false));

  /**
   * Searches for citizen scripts of a particular datastore.
   */
  @Override
  public void searchByDatastore(CitizenScriptDatastoreKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Rows reach the caller only through rmop. This overload returns nothing and keeps no copy of
    // what was read.
    searchByDatastore$da.execute(null, key, rmop, false);

  } // method

  /**
   * Holds the same text as the where clause given to searchByDatastore$da below. Selection is an
   * exact match on datastoreID.
   */
  private final static String searchByDatastore$SQLString = "datastoreID = :datastoreID";

  /**
   * A readmulti keyed by CitizenScriptDatastoreKey, with :datastoreID bound from that struct. No
   * order clause is given, so no row order is requested.
   */
  private final static DataAccess searchByDatastore$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchByDatastore", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchByDatastore",
        false), DataAccess.kNoOrderClause,
      "datastoreID = :datastoreID"));

  /**
   * Searches for citizen scripts of a particular datastore.
   */
  @Override
  public CitizenScriptInfoDtlsList searchByDatastore(CitizenScriptDatastoreKey key)

  throws AppException, InformationalException {

    // A fresh list is made on each call. Its dtls collection is handed to the
    // StandardReadmultiOperation, which fills it as rows arrive.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Configuration.getReadMultiMax() is fetched on every call, not captured at class load the way
    // the audit flags are. The same applies to each list-returning search in this class.
    searchByDatastore$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // The list is created in this method, so the result is never null. When no row matches it is
    // simply empty.
    return result;

  } // method

  /**
   * The date test is strict. For a key date D, a row updated just before D is returned, but a row
   * whose lastUpdatedDate equals D is not.
   */
  private final static String searchByDateScriptTypeAndStatus$SQLString = "lastUpdatedDate < :date AND status = :status AND scriptType = :scriptType";

  /**
   * Searches for citizen scripts of a particular script type, status and date.
   */
  @Override
  public void searchByDateScriptTypeAndStatus(
      CitizenScriptDateScriptTypeAndStatusKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Forwards to the shared DataAccess with a null first argument, the same pattern used by every
    // streaming search here.
    searchByDateScriptTypeAndStatus$da.execute(null, key, rmop, false);

  } // method

  /**
   * Binds :date, :status and :scriptType from the fields of
   * CitizenScriptDateScriptTypeAndStatusKey. All three conditions must hold for a row to be
   * returned, and no ordering is requested.
   */
  private final static DataAccess searchByDateScriptTypeAndStatus$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptDateScriptTypeAndStatusKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchByDateScriptTypeAndStatus",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchByDateScriptTypeAndStatus",
        false), DataAccess.kNoOrderClause,
      "lastUpdatedDate < :date AND status = :status AND scriptType = :scriptType"));

  /**
   * Searches for citizen scripts of a particular script type, status and date.
   */
  @Override
  public CitizenScriptInfoDtlsList searchByDateScriptTypeAndStatus(
      CitizenScriptDateScriptTypeAndStatusKey key)
      throws AppException, InformationalException {

    // A new list is made for this call only, so repeated calls never share results.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // The shared searchByDateScriptTypeAndStatus$da is reused, so both overloads select exactly
    // the same rows for the same key.
    searchByDateScriptTypeAndStatus$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Returns the filled list, which is empty rather than null when nothing matches.
    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls read(CitizenScriptInfoKey key,
      boolean forUpdate) throws AppException,
      InformationalException {

    // Casts the untyped execute result and passes forUpdate through unchanged, so the caller
    // decides whether the read is for update. No NotFoundIndicator is supplied, so how a missing
    // row is reported is left to read$da.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) read$da.execute(
      null, key, forUpdate);

    return result;

  } // method

  /**
   * Shared by all four read overloads. It uses the 'read' kind with CitizenScriptInfoKey, while
   * the lookups by user name use 'nsread' with their own key structs.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoKey.class,
      DataAccess.kNoArg2Class, "read",
      "CitizenScriptInfo", "read", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.read",
        false), null, false));

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls read(NotFoundIndicator nfIndicator,
      CitizenScriptInfoKey key, boolean forUpdate)
      throws AppException, InformationalException {

    // Differs from the previous overload only in handing the caller's nfIndicator to execute
    // instead of null.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) read$da.execute(
      nfIndicator, key, forUpdate);

    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls read(CitizenScriptInfoKey key)
      throws AppException,
      InformationalException {

    // Fixes forUpdate at false, so this overload is equivalent to read(key, false).
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) read$da.execute(
      null, key, false);

    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls read(NotFoundIndicator nfIndicator,
      CitizenScriptInfoKey key) throws AppException, InformationalException {

    // Passes the caller's nfIndicator with forUpdate fixed at false.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) read$da.execute(
      nfIndicator, key, false);

    return result;

  } // method

  /**
   * Modifies a single CitizenScriptInfo entity instance.
   */
  @Override
  public void modify(CitizenScriptInfoKey key,
      CitizenScriptInfoDtls details) throws AppException,
      InformationalException {

    // Passes the key first and the details second, which is the argument-class order modify$da was
    // built with. Swapping them would not match that metadata.
    modify$da.execute(null, key, details);

  } // method

  /**
   * Declares the key struct as the first argument class and the details struct as the second, with
   * no result class.
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoKey.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      "modify", "CitizenScriptInfo", "modify",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.modify",
        false), null, false, false));

  /**
   * Removes a single CitizenScriptInfo entity instance.
   */
  @Override
  public void remove(CitizenScriptInfoKey key) throws AppException,
      InformationalException {

    // Forwards only the key. There is no second struct and no NotFoundIndicator.
    remove$da.execute(null, key);

  } // method

  /**
   * Declares only CitizenScriptInfoKey, with no second argument class, so removal is driven by the
   * key alone.
   */
  private final static DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoKey.class,
      DataAccess.kNoArg2Class, "remove",
      "CitizenScriptInfo", "remove", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.remove",
        false), null, false));

  /**
   * Searches for citizen script info entities that match the criteria given by
   * the search parameters. The search parameters are
   * userName, scriptType and status.
   */
  @Override
  public void searchByUserNameScriptTypeAndStatus(
      norvora.citizenworkspace.entity.struct.UserNameScriptTypeAndStatusKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Streams rows for the user name, script type and status in the key into rmop.
    searchByUserNameScriptTypeAndStatus$da.execute(null, key, rmop, false);

  } // method

  /**
   * Passes kNoWhereClause rather than a where string, unlike the date-based searches, which spell
   * out their conditions.
   */
  private final static DataAccess searchByUserNameScriptTypeAndStatus$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.UserNameScriptTypeAndStatusKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchByUserNameScriptTypeAndStatus",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchByUserNameScriptTypeAndStatus",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Searches for citizen script info entities that match the criteria given by
   * the search parameters. The search parameters are
   * userName, scriptType and status.
   */
  @Override
  public CitizenScriptInfoDtlsList searchByUserNameScriptTypeAndStatus(
      norvora.citizenworkspace.entity.struct.UserNameScriptTypeAndStatusKey key)
      throws AppException, InformationalException {

    // Builds a new list for this call so that results are not shared between callers.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Uses the same DataAccess as the streaming overload, so both return the same rows for a given
    // key.
    searchByUserNameScriptTypeAndStatus$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Never null, and empty when nothing matches.
    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
      UserNameAndScriptExecutionKey key, boolean forUpdate)
      throws AppException, InformationalException {

    // Uses its own DataAccess of kind 'nsread' rather than read$da, looking up by
    // UserNameAndScriptExecutionKey. The caller's forUpdate is passed through unchanged.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) readByUserNameAndScriptExecution$da.execute(
      null, key, forUpdate);

    return result;

  } // method

  /**
   * Shared by all four readByUserNameAndScriptExecution overloads. No where text is given here.
   */
  private final static DataAccess readByUserNameAndScriptExecution$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.UserNameAndScriptExecutionKey.class,
      DataAccess.kNoArg2Class, "nsread",
      "CitizenScriptInfo", "readByUserNameAndScriptExecution",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.readByUserNameAndScriptExecution",
        false), null, false));

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
      NotFoundIndicator nfIndicator, UserNameAndScriptExecutionKey key,
      boolean forUpdate) throws AppException, InformationalException {

    // Identical to the previous overload except that the caller's nfIndicator replaces null.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) readByUserNameAndScriptExecution$da.execute(
      nfIndicator, key, forUpdate);

    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
      UserNameAndScriptExecutionKey key) throws AppException,
      InformationalException {

    // Defaults forUpdate to false and supplies no NotFoundIndicator.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) readByUserNameAndScriptExecution$da.execute(
      null, key, false);

    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
      NotFoundIndicator nfIndicator, UserNameAndScriptExecutionKey key)
      throws AppException, InformationalException {

    // Passes the caller's nfIndicator with forUpdate fixed at false.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) readByUserNameAndScriptExecution$da.execute(
      nfIndicator, key, false);

    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
      UserNameScriptTypeStatusAndRelatedID key, boolean forUpdate)
      throws AppException, InformationalException {

    // A single-record lookup keyed by UserNameScriptTypeStatusAndRelatedID through its own
    // 'nsread' DataAccess, with the caller's forUpdate passed through.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) readByUserNameScriptTypeStatusAndRelatedID$da.execute(
      null, key, forUpdate);

    return result;

  } // method

  /**
   * Shared by the four readByUserNameScriptTypeStatusAndRelatedID overloads. Like the other
   * 'nsread' operation, it passes null in the slot where searches pass an order clause.
   */
  private final static DataAccess readByUserNameScriptTypeStatusAndRelatedID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.UserNameScriptTypeStatusAndRelatedID.class,
      DataAccess.kNoArg2Class, "nsread",
      "CitizenScriptInfo",
      "readByUserNameScriptTypeStatusAndRelatedID",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.readByUserNameScriptTypeStatusAndRelatedID",
        false), null, false));

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
      NotFoundIndicator nfIndicator, UserNameScriptTypeStatusAndRelatedID key,
      boolean forUpdate) throws AppException, InformationalException {

    // Adds the caller's nfIndicator and otherwise behaves like the overload above.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) readByUserNameScriptTypeStatusAndRelatedID$da.execute(
      nfIndicator, key, forUpdate);

    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
      UserNameScriptTypeStatusAndRelatedID key) throws AppException,
      InformationalException {

    // Fixes forUpdate at false and passes no NotFoundIndicator.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) readByUserNameScriptTypeStatusAndRelatedID$da.execute(
      null, key, false);

    return result;

  } // method

  /**
   * Reads a single CitizenScriptInfo entity instance.
   */
  @Override
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
      NotFoundIndicator nfIndicator, UserNameScriptTypeStatusAndRelatedID key)
      throws AppException, InformationalException {

    // Passes the caller's nfIndicator with forUpdate fixed at false.
    CitizenScriptInfoDtls result = (CitizenScriptInfoDtls) readByUserNameScriptTypeStatusAndRelatedID$da.execute(
      nfIndicator, key, false);

    return result;

  } // method

  /**
   * Searches for CitizenScriptInfo by scriptStatus.
   */
  @Override
  public void searchByStatus(CitizenScriptStatusKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Streams rows for the status held in CitizenScriptStatusKey into rmop.
    searchByStatus$da.execute(null, key, rmop, false);

  } // method

  /**
   * Has no explicit where or order text. It is keyed only by CitizenScriptStatusKey.
   */
  private final static DataAccess searchByStatus$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptStatusKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchByStatus", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchByStatus",
        false), DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  /**
   * Searches for CitizenScriptInfo by scriptStatus.
   */
  @Override
  public CitizenScriptInfoDtlsList searchByStatus(CitizenScriptStatusKey key)

  throws AppException, InformationalException {

    // A new list is made for this call.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Reuses searchByStatus$da, so this overload and the streaming one agree row for row.
    searchByStatus$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Returns the list, which is empty rather than null when there are no matches.
    return result;

  } // method

  /**
   * Holds the same text as the where clause passed to searchByStatusAndDate$da. It has a strict
   * before-date test plus an exact status match.
   */
  private final static String searchByStatusAndDate$SQLString = "lastUpdatedDate < :date AND status = :status";

  /**
   * Searches for CitizenScriptInfo by scriptStatus and date.
   */
  @Override
  public void searchByStatusAndDate(CitizenScriptStatusAndDateKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Streams matching rows into rmop in the order requested by searchByStatusAndDate$da.
    searchByStatusAndDate$da.execute(null, key, rmop, false);

  } // method

  /**
   * Passes "lastUpdatedDate" where most searches pass kNoOrderClause, so rows are requested
   * ordered by that column. Only this search and searchCitizenScriptInfoByStatusAndDate do so.
   * Rows must be strictly before :date and have the given status.
   */
  private final static DataAccess searchByStatusAndDate$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptStatusAndDateKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchByStatusAndDate",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchByStatusAndDate",
        false), "lastUpdatedDate", "lastUpdatedDate < :date AND status = :status"));

  /**
   * Searches for CitizenScriptInfo by scriptStatus and date.
   */
  @Override
  public CitizenScriptInfoDtlsList searchByStatusAndDate(
      CitizenScriptStatusAndDateKey key)
      throws AppException, InformationalException {

    // A new list is made for this call.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Rows are appended to result.dtls in the order requested by searchByStatusAndDate$da.
    searchByStatusAndDate$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Never null, and empty when no row qualifies.
    return result;

  } // method

  /**
   * Searches for citizen scripts for a particular user
   */
  @Override
  public void searchByUserName(CitizenScriptUserNameKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Streams every row for the user name in CitizenScriptUserNameKey into rmop.
    searchByUserName$da.execute(null, key, rmop, false);

  } // method

  /**
   * Has no where or order text. Selection is driven by CitizenScriptUserNameKey alone.
   */
  private final static DataAccess searchByUserName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptUserNameKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchByUserName", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchByUserName",
        false), DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  /**
   * Searches for citizen scripts for a particular user
   */
  @Override
  public CitizenScriptInfoDtlsList searchByUserName(CitizenScriptUserNameKey key)

  throws AppException, InformationalException {

    // A new list is made for this call.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Uses the same DataAccess as the streaming overload.
    searchByUserName$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Returns an empty list, not null, when the user has no records.
    return result;

  } // method

  /**
   * Holds the same text as the full statement given to searchFailedApplications$da. It is a
   * complete select with its own into target rather than a where fragment.
   */
  private final static String searchFailedApplications$SQLString = "select cs.scriptExecutionID  into  \t :failedApplicationID  from CitizenScriptInfo cs   inner join IEGExecutionState ie   on cs.scriptExecutionID = ie.executionID   where cs.scripttype = 'OST04' and cs.status != 'CSS03' and ie.scriptCompleted = '1'";

  /**
   * Searches for failed applications.
   */
  @Override
  public void searchFailedApplications(
      ReadmultiOperation<FailedApplicationDetails> rmop) throws AppException,
      InformationalException {

    // There is no key: both the key argument and its declared class are empty, so each call runs
    // the same fixed query.
    searchFailedApplications$da.execute(null, null, rmop, false);

  } // method

  /**
   * Uses kind 'nsmulti' with a complete SQL statement, and its audit flag is a literal false
   * rather than a configuration property. It joins CitizenScriptInfo to IEGExecutionState on
   * scriptExecutionID = executionID. It keeps rows of one fixed script type, with a status
   * different from one fixed status code, whose execution has scriptCompleted = '1'. Each row's
   * scriptExecutionID fills failedApplicationID.
   */
  private final static DataAccess searchFailedApplications$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.FailedApplicationDetails.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class,
      "nsmulti", "CitizenScriptInfo",
      "searchFailedApplications", false,
      "select cs.scriptExecutionID  into  \t :failedApplicationID  from CitizenScriptInfo cs   inner join IEGExecutionState ie   on cs.scriptExecutionID = ie.executionID   where cs.scripttype = 'OST04' and cs.status != 'CSS03' and ie.scriptCompleted = '1'"));

  /**
   * Searches for failed applications.
   */
  @Override
  public FailedApplicationDetailsList searchFailedApplications()
      throws AppException, InformationalException {

    // A fresh FailedApplicationDetailsList is made, and its dtls collection receives one entry per
    // qualifying execution.
    FailedApplicationDetailsList sfadpResult = new FailedApplicationDetailsList();

    // Both the not-found slot and the key are null because the query takes no parameters.
    searchFailedApplications$da.execute(
      null,
      null,
      new StandardReadmultiOperation<FailedApplicationDetails>(
        Configuration.getReadMultiMax(), sfadpResult.dtls, false), false);

    // Empty when no execution qualifies, and never null.
    return sfadpResult;

  } // method

  /**
   * Holds the same text as the statement given to searchFailedLifeEvents$da, including its
   * trailing semicolon.
   */
  private final static String searchFailedLifeEvents$SQLString = "select scriptexecutionid  into  \t:failedLifeEventID  from lifeevent le   inner join (  \tselect cs.datastoreid, cs.scriptexecutionid   \tfrom CitizenScriptInfo cs   \tinner join IEGExecutionState ie   \ton cs.scriptExecutionID = ie.executionID where cs.scripttype = 'OST06' and cs.status != 'CSS03' and ie.scriptCompleted = '1') csi   on le.workingdata = csi.datastoreid; ";

  /**
   * Searches for failed life events.
   */
  @Override
  public void searchFailedLifeEvents(
      ReadmultiOperation<FailedLifeEventDetails> rmop) throws AppException,
      InformationalException {

    // Has no key, so the fixed query runs and each row is streamed into rmop.
    searchFailedLifeEvents$da.execute(null, null, rmop, false);

  } // method

  /**
   * The inner select picks completed executions of a different fixed script type, using the same
   * status and scriptCompleted filters as the failed-applications query, and carries datastoreid
   * and scriptexecutionid. Each lifeevent row whose workingdata equals that datastoreid
   * contributes its scriptexecutionid as failedLifeEventID. A completed execution with no matching
   * lifeevent row gives no result, and several matching lifeevent rows give several.
   */
  private final static DataAccess searchFailedLifeEvents$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.FailedLifeEventDetails.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class,
      "nsmulti", "CitizenScriptInfo",
      "searchFailedLifeEvents", false,
      "select scriptexecutionid  into  \t:failedLifeEventID  from lifeevent le   inner join (  \tselect cs.datastoreid, cs.scriptexecutionid   \tfrom CitizenScriptInfo cs   \tinner join IEGExecutionState ie   \ton cs.scriptExecutionID = ie.executionID where cs.scripttype = 'OST06' and cs.status != 'CSS03' and ie.scriptCompleted = '1') csi   on le.workingdata = csi.datastoreid; "));

  /**
   * Searches for failed life events.
   */
  @Override
  public FailedLifeEventDetailsList searchFailedLifeEvents()
      throws AppException, InformationalException {

    // A new list is made for this call, and its dtls receives one entry per joined row.
    FailedLifeEventDetailsList sfledResult = new FailedLifeEventDetailsList();

    // Passes null for both the not-found slot and the key, as with searchFailedApplications.
    searchFailedLifeEvents$da.execute(
      null,
      null,
      new StandardReadmultiOperation<FailedLifeEventDetails>(
        Configuration.getReadMultiMax(), sfledResult.dtls, false), false);

    // Returns the list, which is never null.
    return sfledResult;

  } // method

  /**
   * Holds the same text as the statement given to readLastWritten$da.
   */
  private final static String readLastWritten$SQLString = "SELECT lastWritten INTO :lastWritten  FROM IEGExecutionState WHERE executionID =:scriptExecutionID";

  /**
   * Returns last written details.
   */
  @Override
  public LastWrittenDetails readLastWritten(IEGExecutionId iegExecutionId)
      throws AppException, InformationalException {

    // Calls execute with only two arguments, unlike the read overloads. No NotFoundIndicator or
    // forUpdate flag is passed, and the result is cast to LastWrittenDetails.
    LastWrittenDetails lwdResult = (LastWrittenDetails) readLastWritten$da.execute(
      null, iegExecutionId);

    return lwdResult;

  } // method

  /**
   * Uses kind 'ns' with a full select against IEGExecutionState rather than CitizenScriptInfo.
   * :scriptExecutionID is bound from the IEGExecutionId struct, and the lastWritten column fills
   * LastWrittenDetails. The audit flag is fixed at false.
   */
  private final static DataAccess readLastWritten$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      LastWrittenDetails.class,
      norvora.citizenworkspace.entity.struct.IEGExecutionId.class,
      DataAccess.kNoArg2Class, "ns",
      "CitizenScriptInfo", "readLastWritten", false,
      "SELECT lastWritten INTO :lastWritten  FROM IEGExecutionState WHERE executionID =:scriptExecutionID"));

  /**
   * Applies a strict test before :lastUpdatedDate on a single script type, with no status filter.
   */
  private final static String searchByScriptTypeAndDate$SQLString = "lastUpdatedDate < :lastUpdatedDate  AND scriptType = :scriptType";

  /**
   * Search for citizen scripts belonging to script type and last updated date.
   */
  @Override
  public void searchByScriptTypeAndDate(CitizenScriptDateAndScriptType key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Streams rows for one script type updated strictly before the key's date into rmop.
    searchByScriptTypeAndDate$da.execute(null, key, rmop, false);

  } // method

  /**
   * Binds :lastUpdatedDate and :scriptType from CitizenScriptDateAndScriptType, with no ordering
   * requested.
   */
  private final static DataAccess searchByScriptTypeAndDate$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptDateAndScriptType.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchByScriptTypeAndDate",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchByScriptTypeAndDate",
        false), DataAccess.kNoOrderClause,
      "lastUpdatedDate < :lastUpdatedDate  AND scriptType = :scriptType"));

  /**
   * Search for citizen scripts belonging to script type and last updated date.
   */
  @Override
  public CitizenScriptInfoDtlsList searchByScriptTypeAndDate(CitizenScriptDateAndScriptType key)

  throws AppException, InformationalException {

    // A new list is made for this call.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Reuses searchByScriptTypeAndDate$da, so both overloads return the same rows.
    searchByScriptTypeAndDate$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Never null, and empty when nothing matches.
    return result;

  } // method

  /**
   * A date-only test: every row with lastUpdatedDate strictly before the key's date qualifies,
   * whatever its status or script type.
   */
  private final static String searchByPurgeDate$SQLString = "lastUpdatedDate < :lastUpdatedDate";

  /**
   * Searches for CitizenScriptInfo by date.
   */
  @Override
  public void searchByPurgeDate(CitizenScriptDateKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Streams each row older than the key's date into rmop. This is the broadest date filter in
    // the class.
    searchByPurgeDate$da.execute(null, key, rmop, false);

  } // method

  /**
   * Binds only :lastUpdatedDate from CitizenScriptDateKey, with no ordering requested.
   */
  private final static DataAccess searchByPurgeDate$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptDateKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchByPurgeDate", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchByPurgeDate",
        false), DataAccess.kNoOrderClause,
      "lastUpdatedDate < :lastUpdatedDate"));

  /**
   * Searches for CitizenScriptInfo by date.
   */
  @Override
  public CitizenScriptInfoDtlsList searchByPurgeDate(CitizenScriptDateKey key)

  throws AppException, InformationalException {

    // A new list is made for this call.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Because the filter is date-only, this list can hold many rows, bounded by whatever the
    // configured read-multi maximum enforces.
    searchByPurgeDate$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Returns the filled list, which is empty rather than null when nothing is older than the
    // date.
    return result;

  } // method

  /**
   * The same three conditions as searchByDateScriptTypeAndStatus, but the date is bound through
   * :lastUpdatedDate, so this search takes CitizenScriptInfoDateScriptTypeAndStatusKey instead.
   */
  private final static String searchCitizenScriptInfoByDateScriptTypeAndStatus$SQLString = "lastUpdatedDate < :lastUpdatedDate AND status = :status AND scriptType = :scriptType";

  /**
   * Searches for citizen scripts of a particular script type, status and date.
   */
  @Override
  public void searchCitizenScriptInfoByDateScriptTypeAndStatus(
      CitizenScriptInfoDateScriptTypeAndStatusKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Streams matching rows into rmop with no ordering.
    searchCitizenScriptInfoByDateScriptTypeAndStatus$da.execute(null, key, rmop, false);

  } // method

  /**
   * Binds :lastUpdatedDate, :status and :scriptType from
   * CitizenScriptInfoDateScriptTypeAndStatusKey. A row whose date equals the key date is excluded.
   */
  private final static DataAccess searchCitizenScriptInfoByDateScriptTypeAndStatus$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDateScriptTypeAndStatusKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchCitizenScriptInfoByDateScriptTypeAndStatus",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchCitizenScriptInfoByDateScriptTypeAndStatus",
        false), DataAccess.kNoOrderClause,
      "lastUpdatedDate < :lastUpdatedDate AND status = :status AND scriptType = :scriptType"));

  /**
   * Searches for citizen scripts of a particular script type, status and date.
   */
  @Override
  public CitizenScriptInfoDtlsList searchCitizenScriptInfoByDateScriptTypeAndStatus(
      CitizenScriptInfoDateScriptTypeAndStatusKey key)
      throws AppException, InformationalException {

    // A new list is made for this call.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Reuses searchCitizenScriptInfoByDateScriptTypeAndStatus$da, so both overloads select the
    // same rows.
    searchCitizenScriptInfoByDateScriptTypeAndStatus$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Never null, and empty when nothing matches.
    return result;

  } // method

  /**
   * The same condition as searchByStatusAndDate, with the date bound through :lastUpdatedDate
   * instead of :date.
   */
  private final static String searchCitizenScriptInfoByStatusAndDate$SQLString = "lastUpdatedDate < :lastUpdatedDate AND status = :status";

  /**
   * Searches for CitizenScriptInfo by scriptStatus and date.
   */
  @Override
  public void searchCitizenScriptInfoByStatusAndDate(
      CitizenScriptInfoStatusAndDateKey key,
      ReadmultiOperation<CitizenScriptInfoDtls> rmop) throws AppException,
      InformationalException {

    // Streams rows into rmop in the order requested by searchCitizenScriptInfoByStatusAndDate$da.
    searchCitizenScriptInfoByStatusAndDate$da.execute(null, key, rmop, false);

  } // method

  /**
   * Like searchByStatusAndDate$da, passes "lastUpdatedDate" in the order slot, but it is keyed by
   * CitizenScriptInfoStatusAndDateKey and its field names.
   */
  private final static DataAccess searchCitizenScriptInfoByStatusAndDate$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls.class,
      norvora.citizenworkspace.entity.struct.CitizenScriptInfoStatusAndDateKey.class,
      DataAccess.kNoArg2Class, "readmulti",
      "CitizenScriptInfo", "searchCitizenScriptInfoByStatusAndDate",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.citizenworkspace.entity.CitizenScriptInfo.searchCitizenScriptInfoByStatusAndDate",
        false), "lastUpdatedDate", "lastUpdatedDate < :lastUpdatedDate AND status = :status"));

  /**
   * Searches for CitizenScriptInfo by scriptStatus and date.
   */
  @Override
  public CitizenScriptInfoDtlsList searchCitizenScriptInfoByStatusAndDate(
      CitizenScriptInfoStatusAndDateKey key)
      throws AppException, InformationalException {

    // A new list is made for this call.
    CitizenScriptInfoDtlsList result = new CitizenScriptInfoDtlsList();

    // Rows are appended to result.dtls in the order requested by
    // searchCitizenScriptInfoByStatusAndDate$da.
    searchCitizenScriptInfoByStatusAndDate$da.execute(
      null,
      key,
      new StandardReadmultiOperation<CitizenScriptInfoDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // Returns the list, which is empty rather than null when nothing qualifies.
    return result;

  } // method

}
