/*
 * Gives the PagePlayerState entity its database operations through six static DataAccess
 * templates, each built once at class initialisation with an audit flag read from configuration
 * that defaults to false. The keyed operations (insert, read, modify and remove) take details or a
 * PagePlayerStateKey, and reads cast their result back to PagePlayerStateDtls; omitted
 * NotFoundIndicator and forUpdate arguments are sent as null and false. removeAll and readAll take
 * no key: their templates register kNoArg1Class and use the "nk" operation kinds. readAll is
 * offered two ways, either with a ReadmultiOperation from the caller or as a list built here.
 */
package norvora.citizenworkspace.entity.base;

import norvora.citizenworkspace.entity.struct.PagePlayerStateDtls;
import norvora.citizenworkspace.entity.struct.PagePlayerStateDtlsList;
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
 * This entity will hold state for Page Players.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class PagePlayerState implements
  norvora.citizenworkspace.entity.intf.PagePlayerState {
  
  /**
   * DataAccess templates
   */
  
  // entity.PagePlayerState.insert
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.citizenworkspace.entity.struct.PagePlayerStateDtls.class,
      DataAccess.kNoArg2Class, "insert", "PagePlayerState",
      "insert",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.PagePlayerState.insert",
          false), null, true, "playerID", "", false));

  /**
   * Generated method: insert implementation (required by interface)
   */
  public void insert(
    norvora.citizenworkspace.entity.struct.PagePlayerStateDtls details)
    throws AppException, InformationalException {
    // The leading null takes the NotFoundIndicator slot and the details struct is the only
    // argument. Whether this call is audited depends on the configuration property as it stood
    // when the class was initialised.
    insert$da.execute(null, details);

  }
  
  // entity.PagePlayerState.read
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.PagePlayerStateDtls.class,
      norvora.citizenworkspace.entity.struct.PagePlayerStateKey.class,
      DataAccess.kNoArg2Class, "read", "PagePlayerState", "read",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.PagePlayerState.read",
          false), null, false));

  /**
   * Generated method: read implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.PagePlayerStateDtls read(
    norvora.citizenworkspace.entity.struct.PagePlayerStateKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // forUpdate is forwarded unchanged. The cast relies on PagePlayerStateDtls being the result
    // class registered on read$da.
    PagePlayerStateDtls result = (PagePlayerStateDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * Generated method: read implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.PagePlayerStateDtls read(
    NotFoundIndicator nfIndicator,
    norvora.citizenworkspace.entity.struct.PagePlayerStateKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // The caller's NotFoundIndicator takes the slot where the overload above passes null.
    PagePlayerStateDtls result = (PagePlayerStateDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Generated method: read implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.PagePlayerStateDtls read(
    norvora.citizenworkspace.entity.struct.PagePlayerStateKey key)
    throws AppException, InformationalException {
    // read(key) is the same as read(key, false) with no indicator.
    PagePlayerStateDtls result = (PagePlayerStateDtls) read$da.execute(
      null, key, false);
    return result;
  }

  /**
   * Generated method: read implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.PagePlayerStateDtls read(
    NotFoundIndicator nfIndicator,
    norvora.citizenworkspace.entity.struct.PagePlayerStateKey key)
    throws AppException, InformationalException {
    // read(nf, key) is the same as read(nf, key, false).
    PagePlayerStateDtls result = (PagePlayerStateDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }
  
  // entity.PagePlayerState.modify
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.PagePlayerStateDtls.class,
      norvora.citizenworkspace.entity.struct.PagePlayerStateKey.class,
      norvora.citizenworkspace.entity.struct.PagePlayerStateDtls.class,
      "modify", "PagePlayerState", "modify", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.PagePlayerState.modify",
          false), null, true, false));

  /**
   * Generated method: modify implementation (required by interface)
   */
  public void modify(
    norvora.citizenworkspace.entity.struct.PagePlayerStateKey key,
    norvora.citizenworkspace.entity.struct.PagePlayerStateDtls details)
    throws AppException, InformationalException {
    // The key picks the record and details carry the new values; modify$da registers a
    // PagePlayerStateDtls result class, but this method ignores any return value.
    modify$da.execute(null, key, details);

  }
  
  // entity.PagePlayerState.remove
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.citizenworkspace.entity.struct.PagePlayerStateKey.class,
      DataAccess.kNoArg2Class, "remove", "PagePlayerState",
      "remove",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.PagePlayerState.remove",
          false), null, false));

  /**
   * Generated method: remove implementation (required by interface)
   */
  public void remove(
    norvora.citizenworkspace.entity.struct.PagePlayerStateKey key)
    throws AppException, InformationalException {
    // After the indicator slot only the key is passed, matching remove$da's use of kNoArg2Class.
    remove$da.execute(null, key);

  }
  
  // entity.PagePlayerState.removeAll
  private static final DataAccess removeAll$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkremove",
      "PagePlayerState", "removeAll", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.PagePlayerState.removeAll",
          false), null, false));

  /**
   * Generated method: removeAll implementation (required by interface)
   */
  public void removeAll() throws AppException, InformationalException {
    // removeAll$da registers neither a key class nor a second argument class, so execute gets only
    // the indicator slot and the caller supplies no filter. The operation kind is "nkremove"
    // rather than "remove".
    removeAll$da.execute(null);

  }
  
  // entity.PagePlayerState.readAll
  private static final DataAccess readAll$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.citizenworkspace.entity.struct.PagePlayerStateDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "PagePlayerState", "readAll", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.citizenworkspace.entity.PagePlayerState.readAll",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Generated method: readAll implementation (required by interface)
   */
  public void readAll(
    ReadmultiOperation<norvora.citizenworkspace.entity.struct.PagePlayerStateDtls> rmop)
    throws AppException, InformationalException {
    // Both argument slots are null because readAll$da has no argument classes, and the trailing
    // false is passed through. The caller's rmop goes to execute in place of the operation that
    // the no-argument overload builds, and the template was set up with kNoOrderClause and
    // kNoWhereClause.
    readAll$da.execute(null, null, rmop, false);
  }

  /**
   * Generated method: readAll implementation (required by interface)
   */
  public norvora.citizenworkspace.entity.struct.PagePlayerStateDtlsList readAll()
    throws AppException, InformationalException {
    // A new list is created on each call, so rows from separate calls never share one list.
    PagePlayerStateDtlsList result = new PagePlayerStateDtlsList();
    // Runs the same template as the rmop overload. Here the operation is a
    // StandardReadmultiOperation built over result.dtls, with Configuration.getReadMultiMax() and
    // false, so what it collects ends up in the list this method returns.
    readAll$da.execute(
      null,
      null,
      new StandardReadmultiOperation<PagePlayerStateDtls>(Configuration
        .getReadMultiMax(), result.dtls, false), false);
    // The list is returned as it is, with no check for emptiness; a call that collects nothing
    // gives an empty PagePlayerStateDtlsList rather than null.
    return result;

  }  
}
