package norvora.citizenworkspace.entity.base;

import norvora.citizenworkspace.entity.struct.MotivationDatastoreKey;
import norvora.citizenworkspace.entity.struct.MotivationDtls;
import norvora.citizenworkspace.entity.struct.MotivationDtlsList;
import norvora.citizenworkspace.entity.struct.MotivationKey;
import norvora.citizenworkspace.entity.struct.MotivationKeyStruct2;
import norvora.citizenworkspace.entity.struct.MotivationReadByScriptExecutionKey;
import norvora.citizenworkspace.entity.struct.MotivationStateUsernameDetails;
import norvora.citizenworkspace.entity.struct.SearchNonReferencedMotivationsResult;
import norvora.citizenworkspace.entity.struct.SearchNonReferencedMotivationsResultList;
import norvora.citizenworkspace.entity.struct.SearchPurgeableMotivationByUserNameKey;
import norvora.citizenworkspace.entity.struct.SearchPurgeableMotivationByUserNameResult;
import norvora.citizenworkspace.entity.struct.SearchPurgeableMotivationByUserNameResultList;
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
 * Represents a Citizen workspace motivation object.
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class Motivation implements
  norvora.citizenworkspace.entity.intf.Motivation {

  /**
   * Each operation has its own audit switch, read once when the class loads from
   * norvora.audit.audittrail.<entity>.<operation>, and it defaults to false. Changing the property
   * needs a reload to take effect. "motivationID" is passed as the field name for this insert.
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, MotivationDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "Motivation", "insert",
      Configuration.getBooleanProperty
      ("norvora.audit.audittrail.norvora.citizenworkspace.entity.Motivation.insert", false),
      null, true,
      "motivationID", "",
      false));

  /**
   * Inserts entity into the datastore.
   * 
   * @param dtls Details of the Motivation entity to be inserted.
   * 
   */
  @Override
  public void insert(MotivationDtls dtls) throws AppException,
    InformationalException {
    insert$da.execute(null, dtls);
  }

  /**
   * All four read overloads share this one access object and differ only in the nfi and forUpdate
   * arguments they pass.
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MotivationDtls.class, MotivationKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "Motivation", "read",
      Configuration.getBooleanProperty
      ("norvora.audit.audittrail.norvora.citizenworkspace.entity.Motivation.read", false),
      null, false));

  /**
   * Reads an instance of the Motivation entity as determined by the primary key
   * value in the key structure. The details are returned in the struct.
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
  public MotivationDtls read(MotivationKey key, boolean forUpdate)
    throws AppException, InformationalException {

    // With a null NotFoundIndicator a missing row is reported by exception rather than by the
    // indicator. forUpdate is passed through to request a row lock.
    MotivationDtls result_su = (MotivationDtls) this.read$da.execute(null, key,
      forUpdate);
    return result_su;
  }

  /**
   * Reads an instance of the Motivation entity as determined by the primary key
   * value in the key structure. The details are returned in the struct.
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
  public MotivationDtls read(NotFoundIndicator nfi, MotivationKey key,
    boolean forUpdate) throws AppException, InformationalException {

    // When nfi is supplied, a missing row is signalled through nfi rather than thrown, so callers
    // must check nfi before using the result.
    MotivationDtls result_su = (MotivationDtls) this.read$da.execute(nfi, key,
      forUpdate);
    return result_su;
  }

  /**
   * Reads an instance of the Motivation entity as determined by the primary key
   * value in the key structure. The details are returned in the struct.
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
  public MotivationDtls read(MotivationKey key) throws AppException,
    InformationalException {
    // forUpdate is always false here, so no row lock is taken.
    MotivationDtls result_su = (MotivationDtls) this.read$da.execute(null, key,
      false);
    return result_su;
  }

  /**
   * Reads an instance of the Motivation entity as determined by the primary key
   * value in the key structure. The details are returned in the struct.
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
  public MotivationDtls read(NotFoundIndicator nfi, MotivationKey key)
    throws AppException, InformationalException {

    // forUpdate is always false; a missing row is signalled through nfi.
    MotivationDtls result_su = (MotivationDtls) this.read$da.execute(nfi, key,
      false);
    return result_su;
  }

  /**
   * The audit switch comes from the ...Motivation.modify property and defaults to false.
   */
  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MotivationDtls.class, MotivationKey.class,
      MotivationDtls.class,
      "modify",
      "Motivation", "modify",
      Configuration.getBooleanProperty
      ("norvora.audit.audittrail.norvora.citizenworkspace.entity.Motivation.modify", false),
      null, true,
      false));

  /**
   * Modifies an instance of the Motivation entity within the datastore.
   * 
   * @param key The primary key value used to identify the object to be modified
   * 
   * @param dtls Update values for the entity
   * 
   */
  @Override
  public void modify(MotivationKey key, MotivationDtls dtls)
    throws AppException, InformationalException {
    // The key selects the row to update and dtls carries the new values.
    this.modify$da.execute(null, key, dtls);
  }

  /**
   * Rows are returned newest first ("timestamp DESC"). When the list overload below caps results
   * at getReadMultiMax, the older rows are the ones dropped.
   */
  private static final DataAccess readByUserAndState$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MotivationDtls.class,
      MotivationStateUsernameDetails.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "Motivation", "readByUserAndState",
      Configuration.getBooleanProperty
      ("norvora.audit.audittrail.norvora.citizenworkspace.entity.Motivation.readByUserAndState", false),
      "timestamp DESC",
      DataAccess.kNoWhereClause));

  /**
   * Searches the instances of the Motivation entity as specified by the search
   * criteria parameter in the struct.
   * 
   * @param key This structure contains all the required criteria to filter on
   * for a particular search operation.
   * 
   * @param readmultiOperation - an abstraction of how the results of the search
   * are processed by the orchestration layer.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   */
  @Override
  public void readByUserAndState(MotivationStateUsernameDetails key,
    ReadmultiOperation<MotivationDtls> readmultiOperation)
    throws AppException, InformationalException {
    // The trailing false is passed the same way in every readmulti call in this class.
    this.readByUserAndState$da.execute(null, key, readmultiOperation, false);
  }

  /**
   * Searches the instances of the Motivation entity as specified by the search
   * criteria parameter in the struct.
   * 
   * @param key This structure contains all the required criteria to filter on
   * for a particular search operation.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return - a list containing all rows that match the search criteria.
   * 
   */
  @Override
  public MotivationDtlsList readByUserAndState(MotivationStateUsernameDetails key)
    throws AppException, InformationalException {
    // The list is filled in place through dtlsList.dtls. At most Configuration.getReadMultiMax()
    // rows are collected; with a limit of 100 and 150 matches, only the 100 newest are kept.
    MotivationDtlsList dtlsList = new MotivationDtlsList();
    // The list is empty, not null, when no row matches.
    this.readByUserAndState$da.execute(null, key,
      new StandardReadmultiOperation(
        Configuration.getReadMultiMax(),
        dtlsList.dtls, false),
      false);
    return dtlsList;
  }

  /**
   * No order clause is given, so callers must not rely on the order of rows returned for a
   * datastore ID.
   */
  private static final DataAccess readByDatastoreID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MotivationDtls.class,
      MotivationDatastoreKey.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "Motivation", "readByDatastoreID",
      Configuration.getBooleanProperty
      ("norvora.audit.audittrail.norvora.citizenworkspace.entity.Motivation.readByDatastoreID", false),
      DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  /**
   * Searches the instances of the Motivation entity as specified by the search
   * criteria parameter in the struct.
   * 
   * @param key This struct takes the DatastoreID as input and returns the
   * MotivationDtls
   * 
   * @param readmultiOperation - an abstraction of how the results of the search
   * are processed by the orchestration layer.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   */
  @Override
  public void readByDatastoreID(MotivationDatastoreKey key,
    ReadmultiOperation<MotivationDtls> readmultiOperation)
    throws AppException, InformationalException {
    this.readByDatastoreID$da.execute(null, key, readmultiOperation, false);
  }

  /**
   * Searches the instances of the Motivation entity as specified by the search
   * criteria parameter in the struct.
   * 
   * @param key This struct takes the DatastoreID as input and returns the
   * MotivationDtls
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return - a list containing the search result.
   * 
   */
  @Override
  public MotivationDtlsList readByDatastoreID(MotivationDatastoreKey key)
    throws AppException, InformationalException {
    // The result is capped at getReadMultiMax rows and may be empty when nothing matches.
    MotivationDtlsList dtlsList = new MotivationDtlsList();
    this.readByDatastoreID$da.execute(null, key,
      new StandardReadmultiOperation(
	Configuration.getReadMultiMax(), dtlsList.dtls,
	false),
      false);
    return dtlsList;
  }

  /**
   * Both NOT EXISTS checks must hold, so a motivation is reported only if no IntakeApplication row
   * has its datastoreid as rootentityid and no MotivationIntakeAppLink row has its motivationid as
   * motiveid. Dropping either check would report motivations that are still referenced by one of
   * those tables. The result is filtered by username only, with no condition on state.
   */
  private static final String searchPurgeableMotivationByUserName$SQLString = "select distinct mtv.motivationid " +
		" into   \t:motivationid " +
		" from motivation mtv " + 
		" where username=:username " +
		" and not exists (  " +
		"\tselect *  " +
		" \tfrom intakeapplication " +
		" \twhere intakeapplication.rootentityid=mtv.datastoreid " +
		" ) and not exists (  " +
		"\tselect * " +
		" \tfrom MotivationIntakeAppLink " + 
		" \twhere MotivationIntakeAppLink.motiveid = mtv.motivationid )";

  /**
   * This uses the hand-written SQL above through an "nsmulti" operation. Auditing is fixed at
   * false rather than read from a norvora.audit.audittrail property, so switching audit on in
   * configuration has no effect here.
   */
  private static final DataAccess searchPurgeableMotivationByUserName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(SearchPurgeableMotivationByUserNameResult.class,
      SearchPurgeableMotivationByUserNameKey.class,
      DataAccess.kNoArg2Class, "nsmulti", "Motivation",
      "searchPurgeableMotivationByUserName", false,
      searchPurgeableMotivationByUserName$SQLString)
  );

  /** 
   * Searches the motivations of the given user that are not referenced from
   * the IntakeApplication or MotivationIntakeAppLink entities.
   * 
   * @param key 
   * This struct takes the user name as input.
   * 
   * @param readmultiOperation 
   *  - an abstraction of how the results of the search are processed 
   * by the orchestration layer. 
   * 
   * @throws AppException 
   * An application-level error as defined in the properties file and accessed 
   * via the resource bundle. 
   * 
   * @throws InformationalException 
   * An informational message as defined in the properties file and accessed via 
   * the resource bundle. 
   * 
   */
  @Override
  public void searchPurgeableMotivationByUserName(
    SearchPurgeableMotivationByUserNameKey key, 
    ReadmultiOperation<SearchPurgeableMotivationByUserNameResult> readmultiOperation)
  throws AppException, InformationalException {

    // The caller's readmultiOperation decides how many rows are consumed and where they go.
    searchPurgeableMotivationByUserName$da.execute(null, key, readmultiOperation, false);

  }

  /** 
   * Searches the motivations of the given user that are not referenced from
   * the IntakeApplication or MotivationIntakeAppLink entities.
   * 
   * @param key 
   * This struct takes the user name as input.
   * 
   * @throws AppException 
   * An application-level error as defined in the properties file and accessed 
   * via the resource bundle. 
   * 
   * @throws InformationalException 
   * An informational message as defined in the properties file and accessed via 
   * the resource bundle. 
   * 
   * @return 
   *  - a list containing the search result. 
   * 
   */
  @Override
  public SearchPurgeableMotivationByUserNameResultList 
  searchPurgeableMotivationByUserName(
  		SearchPurgeableMotivationByUserNameKey key)
  throws AppException, InformationalException {

    // The result is capped at getReadMultiMax. Matches beyond the limit are not returned, so a
    // purge pass may need to be repeated to reach them.
    SearchPurgeableMotivationByUserNameResultList dtlsList 
      = new SearchPurgeableMotivationByUserNameResultList();

    this.searchPurgeableMotivationByUserName$da.execute(null, key,
      new StandardReadmultiOperation(
        Configuration.getReadMultiMax(), dtlsList.dtls,
        false),
      false);

    return dtlsList;

  }
  
  /**
   * The audit switch comes from the ...Motivation.remove property and defaults to false.
   */
  private static final DataAccess remove$da = DataAccessFactory.newInstance(
  	new DatabaseMetaData(DataAccess.kNoResultClass, MotivationKey.class,
  	  DataAccess.kNoArg2Class,"remove", "Motivation",
  	  "remove",
  	  Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.citizenworkspace.entity.Motivation.remove", false),
  	   null, false));
  	
  /**
  * Removes entity from the datastore.
  *
  * @param key Key to Motivation instance to be removed.
  *
  */
  @Override
  public void remove(MotivationKey key) throws AppException, InformationalException {
    
    // This removes by primary key only. Nothing here checks for IntakeApplication or
    // MotivationIntakeAppLink references first; the search methods above are what filter those
    // out.
    this.remove$da.execute(null, key);
  }

  /**
   * This selects every motivation, across all users, whose state is one of the two literal codes
   * and that neither IntakeApplication nor MotivationIntakeAppLink references. Adding a state
   * means editing this literal list, because the query takes no argument. The ":motivationID" bind
   * name must match the field in SearchNonReferencedMotivationsResult.
   */
  private static final String searchNonReferencedMotivations$SQLString = "select distinct mtv.motivationid " + "  into " + ":motivationID " + "  from Motivation mtv " + "  where mtv.state in ('MOTS10000', 'MOTS10004')" + "  and not exists (" + "    select * from IntakeApplication ia where ia.rootentityid = mtv.datastoreid " + " ) and not exists (" + "    select * from MotivationIntakeAppLink mia where mia.motiveid = mtv.motivationid " + " )";

  /**
   * The key class is kNoArg1Class because the query has no parameters, and the callers below pass
   * null as the key. Auditing is hard-coded to false here, unlike the generated operations, which
   * read an audit property.
   */
  private static final DataAccess searchNonReferencedMotivations$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(SearchNonReferencedMotivationsResult.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class, "nsmulti", "Motivation",
      "searchNonReferencedMotivations", false,
      searchNonReferencedMotivations$SQLString));

  /** 
   * Finds all Motivations in state MOTS10000 or MOTS10004 that are not
   * referenced from the IntakeApplication or MotivationIntakeAppLink entities.
   * 
   * @param readmultiOperation 
   *  - an abstraction of how the results of the search are processed 
   * by the orchestration layer. 
   * 
   * @throws AppException 
   * An application-level error as defined in the properties file and accessed 
   * via the resource bundle. 
   * 
   * @throws InformationalException 
   * An informational message as defined in the properties file and accessed via 
   * the resource bundle. 
   * 
   */
  @Override
  public void searchNonReferencedMotivations(ReadmultiOperation<SearchNonReferencedMotivationsResult> readmultiOperation)
    throws AppException, InformationalException {
    
    // The null key is required because the SQL takes no parameters.
    searchNonReferencedMotivations$da.execute(null, null, readmultiOperation, false);
  }
  
  /** 
   * Finds all Motivations in state MOTS10000 or MOTS10004 that are not
   * referenced from the IntakeApplication or MotivationIntakeAppLink entities.
   * 
   * @throws AppException 
   * An application-level error as defined in the properties file and accessed 
   * via the resource bundle. 
   * 
   * @throws InformationalException 
   * An informational message as defined in the properties file and accessed via 
   * the resource bundle. 
   * 
   * @return 
   *  - a list containing the search result. 
   * 
   */
  @Override
  public SearchNonReferencedMotivationsResultList searchNonReferencedMotivations()
    throws AppException, InformationalException {

    // This is capped at getReadMultiMax across all users, so a large backlog is returned in chunks
    // of at most that size.
    SearchNonReferencedMotivationsResultList dtlsList
      = new SearchNonReferencedMotivationsResultList();

    this.searchNonReferencedMotivations$da.execute(null, null,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(), dtlsList.dtls, false),
      false);

    return dtlsList;
  }

  /**
   * This uses an "nsread" single-row lookup by a non-primary key. If more than one row can match
   * the key, which row comes back is not fixed by this code.
   */
  private static final DataAccess readByScriptExecution$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MotivationDtls.class,
      MotivationReadByScriptExecutionKey.class,
      DataAccess.kNoArg2Class, "nsread", "Motivation", "readByScriptExecution",
      Configuration.getBooleanProperty(
	"norvora.audit.audittrail.norvora.citizenworkspace.entity.Motivation.readByScriptExecution", false),
       null, false));

  /**
   * Reads an instance of the Motivation entity as determined by the script
   * execution key. The details are returned in the struct.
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
  public MotivationDtls readByScriptExecution(
    MotivationReadByScriptExecutionKey key,
    boolean forUpdate) throws AppException, InformationalException {

    // forUpdate is passed through to request a row lock on the matched row.
    MotivationDtls result_su = (MotivationDtls)
      this.readByScriptExecution$da.execute(null, key, forUpdate);
    return result_su;
  }

  /**
   * Reads an instance of the Motivation entity as determined by the script
   * execution key. The details are returned in the struct.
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
  public MotivationDtls readByScriptExecution(
    NotFoundIndicator nfi,
    MotivationReadByScriptExecutionKey key, boolean forUpdate)
    throws AppException, InformationalException {

    // A missing row is reported through nfi instead of an exception.
    MotivationDtls result_su = (MotivationDtls)
      this.readByScriptExecution$da.execute(nfi, key, forUpdate);
    return result_su;
  }

  /**
   * Reads an instance of the Motivation entity as determined by the script
   * execution key. The details are returned in the struct.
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
  public MotivationDtls readByScriptExecution(
    MotivationReadByScriptExecutionKey key) throws AppException,
  InformationalException {
    // forUpdate is always false, so no lock is taken.
    MotivationDtls result_su = (MotivationDtls)
      this.readByScriptExecution$da.execute(null, key, false);
    return result_su;
  }

  /**
   * Reads an instance of the Motivation entity as determined by the script
   * execution key. The details are returned in the struct.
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
  public MotivationDtls readByScriptExecution(
    NotFoundIndicator nfi,
    MotivationReadByScriptExecutionKey key)
    throws AppException, InformationalException {

    // Unlocked read; a missing row is signalled through nfi.
    MotivationDtls result_su = (MotivationDtls)
      this.readByScriptExecution$da.execute(nfi, key, false);
    return result_su;
  }

  /**
   * No order clause is given, so the row order is unspecified. The capped list overload may return
   * any subset once the match count exceeds getReadMultiMax.
   */
  private static final DataAccess readByState$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MotivationDtls.class,
      MotivationKeyStruct2.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "Motivation", "readByState",
      Configuration.getBooleanProperty
      ("norvora.audit.audittrail.norvora.citizenworkspace.entity.Motivation.readByState", false),
      DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  /**
   * Searches the instances of the Motivation entity as specified by the search
   * criteria parameter in the struct.
   * 
   * @param key This struct takes the state to filter on as input.
   * 
   * @param readmultiOperation - an abstraction of how the results of the search
   * are processed by the orchestration layer.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   */
  @Override
  public void readByState(MotivationKeyStruct2 key,
    ReadmultiOperation<MotivationDtls> readmultiOperation)
    throws AppException, InformationalException {

    // The caller's readmultiOperation controls how many rows are taken and how they are stored.
    this.readByState$da.execute(null, key, readmultiOperation, false);
  }

  /**
   * Searches the instances of the Motivation entity as specified by the search
   * criteria parameter in the struct.
   * 
   * @param key This struct takes the state to filter on as input.
   * 
   * @throws AppException An application-level error as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @throws InformationalException An informational message as defined in the
   * properties file and accessed via the resource bundle.
   * 
   * @return - a list containing the search result.
   * 
   */
  @Override
  public MotivationDtlsList readByState(MotivationKeyStruct2 key)
    throws AppException,
    InformationalException {

    // The list is filled in place and capped at getReadMultiMax. It is empty when no motivation is
    // in the requested state.
    MotivationDtlsList dtlsList = new MotivationDtlsList();
    this.readByState$da.execute(null, key,
      new StandardReadmultiOperation(
        Configuration.getReadMultiMax(),
        dtlsList.dtls, false),
      false);
    return dtlsList;
  }
  
}
