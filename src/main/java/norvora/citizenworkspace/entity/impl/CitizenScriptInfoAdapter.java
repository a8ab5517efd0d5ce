/*
 * Gives the generic EntityAdapter API, keyed by a Long scriptExecutionID, over a CitizenScriptInfo
 * entity that is created on first use through CitizenScriptInfoFactory and then cached in this
 * instance. Each operation copies its arguments into the key struct the wrapped entity expects and
 * delegates the call. Failures are funnelled into AppRuntimeException: one that already has that
 * type is rethrown, and any other exception is wrapped. The two single-record lookups pass a
 * NotFoundIndicator and turn a miss into null. Every multi-record search has two overloads: one
 * returns the whole result as the array from the returned list's dtls, and the other hands the
 * caller's ReadmultiOperation to the wrapped entity and returns nothing.
 */
package norvora.citizenworkspace.entity.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.CitizenScriptInfoFactory;
import norvora.citizenworkspace.entity.intf.CitizenScriptInfo;
import norvora.citizenworkspace.entity.struct.CitizenScriptDatastoreKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateAndScriptType;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDateScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoDtls;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptInfoStatusAndDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptStatusAndDateKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptStatusKey;
import norvora.citizenworkspace.entity.struct.CitizenScriptUserNameKey;
import norvora.citizenworkspace.entity.struct.UserNameAndScriptExecutionKey;
import norvora.citizenworkspace.entity.struct.UserNameScriptTypeAndStatusKey;
import norvora.citizenworkspace.entity.struct.UserNameScriptTypeStatusAndRelatedID;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity adapter to provide API's for CitizenScriptInfo interface
 */
@Singleton
public final class CitizenScriptInfoAdapter
  implements EntityAdapter<java.lang.Long, CitizenScriptInfoDtls> {

  /**
   * These four public length constants are only declared here; no method in this adapter compares
   * any argument against them.
   */
  public static final int kMaxLength_userName = 64;

  public static final int kMaxLength_status = 10;

  public static final int kMaxLength_scriptType = 10;

  public static final int kMaxLength_datastoreSchema = 40;

  /**
   * Cached wrapped entity; it stays null until the first call to getWrappedEntity and is then
   * reused by every operation on this instance.
   */
  private CitizenScriptInfo _wrappedEntity;

  /**
   * Creates the wrapped entity through CitizenScriptInfoFactory only on first use, so constructing
   * the adapter does no factory work; every later call returns that same object.
   */
  private CitizenScriptInfo getWrappedEntity() {

    if (_wrappedEntity == null) {
      _wrappedEntity = CitizenScriptInfoFactory.newInstance();
    }

    return _wrappedEntity;
  }

  @Override
  @SuppressWarnings("unused")
  public int getVersionNo(@SuppressWarnings("unused") CitizenScriptInfoDtls entityDtls) {

    throw new UnimplementedException();
  }

  public Class<CitizenScriptInfoDtls> getDtlsClass() {

    return CitizenScriptInfoDtls.class;
  }

  /**
   * Returns the same scriptExecutionID that read, remove and modifyNoLock place in
   * CitizenScriptInfoKey, so a key obtained here can be passed straight back to those methods.
   */
  @Override
  public java.lang.Long getKey(CitizenScriptInfoDtls dtls) {

    return dtls.scriptExecutionID;
  }

  @Override
  public CitizenScriptInfoDtls newDetails() {

    return new CitizenScriptInfoDtls();
  }

  /**
   * Wraps the Long identifier in a CitizenScriptInfoKey and reads through the wrapped entity,
   * passing lockForUpdate unchanged; unlike the readBy methods it uses no NotFoundIndicator, so
   * how a missing record is reported is left to the wrapped read.
   */
  @Override
  public CitizenScriptInfoDtls read(
    java.lang.Long scriptExecutionID, boolean lockForUpdate) {

    final CitizenScriptInfoKey key = new CitizenScriptInfoKey();
    key.scriptExecutionID = scriptExecutionID;

    try {
      return getWrappedEntity().read(key, lockForUpdate);
    } catch (final AppRuntimeException e) {
      // An AppRuntimeException is rethrown as is so it is not wrapped a second time; the broader
      // catch below then only wraps other exception types. Every delegating method in this adapter
      // repeats this pattern.
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(CitizenScriptInfoDtls dtls) {

    try {
      getWrappedEntity().insert(dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The key is taken from dtls.scriptExecutionID itself, so the identifier inside the details
   * selects the row to update; no version number is set or checked in this method.
   */
  @Override
  public void modifyNoLock(CitizenScriptInfoDtls dtls) {

    final CitizenScriptInfoKey key = new CitizenScriptInfoKey();
    key.scriptExecutionID = dtls.scriptExecutionID;

    try {
      getWrappedEntity().modify(key, dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  @SuppressWarnings("unused")
  public void modifyWithOptimisticLock(CitizenScriptInfoDtls dtls,
    int newVersionNo) {

    throw new UnimplementedException();
  }

  /**
   * Removes by identifier alone, building the same single-field key that read uses.
   */
  @Override
  public void remove(java.lang.Long scriptExecutionID) {

    final CitizenScriptInfoKey key = new CitizenScriptInfoKey();
    key.scriptExecutionID = scriptExecutionID;

    try {
      getWrappedEntity().remove(key);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Search methods
   */
  public CitizenScriptInfoDtls readByUserNameAndScriptExecution(
    java.lang.String userName, java.lang.Long scriptExecutionID)
    throws MultipleRecordException {

    // Passed to the wrapped read, which fills it in; after the call it tells this method whether
    // any row matched the user name and execution identifier.
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

    final UserNameAndScriptExecutionKey key =
      new UserNameAndScriptExecutionKey();
    key.userName = userName;
    key.scriptExecutionID = scriptExecutionID;

    CitizenScriptInfoDtls dtls;

    try {
      dtls = getWrappedEntity().readByUserNameAndScriptExecution(
        notFoundIndicator, key);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }

    // On a miss this returns null rather than whatever the wrapped read produced, so callers test
    // the result for null instead of seeing the indicator.
    return notFoundIndicator.isNotFound() ? null : dtls;
  }

  /**
   * Same single-record pattern as readByUserNameAndScriptExecution, but matching on four fields at
   * once (user name, script type, status and applicationRelatedID); it returns null when the
   * indicator reports no match.
   */
  public CitizenScriptInfoDtls readByUserNameScriptTypeStatusAndRelatedID(
    java.lang.String userName, java.lang.String scriptType,
    java.lang.String status, java.lang.Long applicationRelatedID)
    throws MultipleRecordException {

    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

    final UserNameScriptTypeStatusAndRelatedID key =
      new UserNameScriptTypeStatusAndRelatedID();
    key.userName = userName;
    key.scriptType = scriptType;
    key.status = status;
    key.applicationRelatedID = applicationRelatedID;

    CitizenScriptInfoDtls dtls;

    try {
      dtls = getWrappedEntity().readByUserNameScriptTypeStatusAndRelatedID(
        notFoundIndicator, key);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }

    return notFoundIndicator.isNotFound() ? null : dtls;
  }

  /**
   * Array form of the datastore search: the wrapped call returns a list struct and its
   * dtls.items() array is handed back, so the whole result is held in memory at once.
   */
  public CitizenScriptInfoDtls[] searchByDatastore(
    java.lang.Long datastoreID) {

    final CitizenScriptDatastoreKey key = new CitizenScriptDatastoreKey();
    key.datastoreID = datastoreID;

    try {
      return getWrappedEntity().searchByDatastore(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of the same search: the key is built identically, but the caller's rmop goes to
   * the wrapped entity and nothing is returned, so results reach the caller only through rmop.
   */
  public void searchByDatastore(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.Long datastoreID) {

    final CitizenScriptDatastoreKey key = new CitizenScriptDatastoreKey();
    key.datastoreID = datastoreID;

    try {
      getWrappedEntity().searchByDatastore(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Arguments come in the order status, scriptType, date, and the date goes into the key field
   * named date; searchCitizenScriptInfoByDateScriptTypeAndStatus further down instead sets
   * lastUpdatedDate on a different key struct.
   */
  public CitizenScriptInfoDtls[] searchByDateScriptTypeAndStatus(
    java.lang.String status, java.lang.String scriptType,
    Date lastUpdatedDate) {

    final CitizenScriptDateScriptTypeAndStatusKey key =
      new CitizenScriptDateScriptTypeAndStatusKey();
    key.status = status;
    key.scriptType = scriptType;
    key.date = lastUpdatedDate;

    try {
      return getWrappedEntity().searchByDateScriptTypeAndStatus(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback counterpart, taking rmop first and then the same three arguments in the same order as
   * the array form.
   */
  public void searchByDateScriptTypeAndStatus(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.String status, java.lang.String scriptType,
    Date lastUpdatedDate) {

    final CitizenScriptDateScriptTypeAndStatusKey key =
      new CitizenScriptDateScriptTypeAndStatusKey();
    key.status = status;
    key.scriptType = scriptType;
    key.date = lastUpdatedDate;

    try {
      getWrappedEntity().searchByDateScriptTypeAndStatus(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Matches on user name, script type and status together; the callback overload below builds the
   * same UserNameScriptTypeAndStatusKey.
   */
  public CitizenScriptInfoDtls[] searchByUserNameScriptTypeAndStatus(
    java.lang.String userName, java.lang.String scriptType,
    java.lang.String status) {

    final UserNameScriptTypeAndStatusKey key =
      new UserNameScriptTypeAndStatusKey();
    key.userName = userName;
    key.scriptType = scriptType;
    key.status = status;

    try {
      return getWrappedEntity().searchByUserNameScriptTypeAndStatus(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByUserNameScriptTypeAndStatus(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.String userName, java.lang.String scriptType,
    java.lang.String status) {

    final UserNameScriptTypeAndStatusKey key =
      new UserNameScriptTypeAndStatusKey();
    key.userName = userName;
    key.scriptType = scriptType;
    key.status = status;

    try {
      getWrappedEntity().searchByUserNameScriptTypeAndStatus(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Simplest multi-record search, with a one-field status key; the overload after it sends the
   * rows to rmop instead of returning them.
   */
  public CitizenScriptInfoDtls[] searchByStatus(java.lang.String status) {

    final CitizenScriptStatusKey key = new CitizenScriptStatusKey();
    key.status = status;

    try {
      return getWrappedEntity().searchByStatus(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByStatus(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.String status) {

    final CitizenScriptStatusKey key = new CitizenScriptStatusKey();
    key.status = status;

    try {
      getWrappedEntity().searchByStatus(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Here the date is stored in the key field named date, as in searchByDateScriptTypeAndStatus,
   * whereas searchCitizenScriptInfoByStatusAndDate sets lastUpdatedDate on
   * CitizenScriptInfoStatusAndDateKey; the two are separate wrapped searches with separate key
   * types.
   */
  public CitizenScriptInfoDtls[] searchByStatusAndDate(
    java.lang.String status, Date lastUpdatedDate) {

    final CitizenScriptStatusAndDateKey key = new CitizenScriptStatusAndDateKey();
    key.status = status;
    key.date = lastUpdatedDate;

    try {
      return getWrappedEntity().searchByStatusAndDate(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByStatusAndDate(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.String status, Date lastUpdatedDate) {

    final CitizenScriptStatusAndDateKey key = new CitizenScriptStatusAndDateKey();
    key.status = status;
    key.date = lastUpdatedDate;

    try {
      getWrappedEntity().searchByStatusAndDate(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches all records for one user name; the array and rmop overloads build the key the same
   * way.
   */
  public CitizenScriptInfoDtls[] searchByUserName(java.lang.String userName) {

    final CitizenScriptUserNameKey key = new CitizenScriptUserNameKey();
    key.userName = userName;

    try {
      return getWrappedEntity().searchByUserName(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByUserName(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.String userName) {

    final CitizenScriptUserNameKey key = new CitizenScriptUserNameKey();
    key.userName = userName;

    try {
      getWrappedEntity().searchByUserName(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Uses CitizenScriptDateAndScriptType, whose date field is lastUpdatedDate, and takes scriptType
   * before the date.
   */
  public CitizenScriptInfoDtls[] searchByScriptTypeAndDate(
    java.lang.String scriptType, Date lastUpdatedDate) {

    final CitizenScriptDateAndScriptType key = new CitizenScriptDateAndScriptType();
    key.scriptType = scriptType;
    key.lastUpdatedDate = lastUpdatedDate;

    try {
      return getWrappedEntity().searchByScriptTypeAndDate(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void searchByScriptTypeAndDate(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.String scriptType, Date lastUpdatedDate) {

    final CitizenScriptDateAndScriptType key = new CitizenScriptDateAndScriptType();
    key.scriptType = scriptType;
    key.lastUpdatedDate = lastUpdatedDate;

    try {
      getWrappedEntity().searchByScriptTypeAndDate(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Only the lastUpdatedDate key field is set; how the date is compared is decided by the wrapped
   * searchByPurgeDate.
   */
  public CitizenScriptInfoDtls[] searchByPurgeDate(
    Date lastUpdatedDate) {

    final CitizenScriptDateKey key = new CitizenScriptDateKey();
    key.lastUpdatedDate = lastUpdatedDate;

    try {
      return getWrappedEntity().searchByPurgeDate(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of the purge-date search; rmop receives the rows and nothing is returned.
   */
  public void searchByPurgeDate(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    Date lastUpdatedDate) {

    final CitizenScriptDateKey key = new CitizenScriptDateKey();
    key.lastUpdatedDate = lastUpdatedDate;

    try {
      getWrappedEntity().searchByPurgeDate(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Takes the same three arguments in the same order as searchByDateScriptTypeAndStatus, but fills
   * CitizenScriptInfoDateScriptTypeAndStatusKey, puts the date in lastUpdatedDate and calls a
   * separately named wrapped search.
   */
  public CitizenScriptInfoDtls[] searchCitizenScriptInfoByDateScriptTypeAndStatus(
    java.lang.String status, java.lang.String scriptType,
    Date lastUpdatedDate) {

    final CitizenScriptInfoDateScriptTypeAndStatusKey key = new CitizenScriptInfoDateScriptTypeAndStatusKey();
    key.status = status;
    key.scriptType = scriptType;
    key.lastUpdatedDate = lastUpdatedDate;

    try {
      return getWrappedEntity().searchCitizenScriptInfoByDateScriptTypeAndStatus(
        key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The rmop variant of the search above, with identical key construction.
   */
  public void searchCitizenScriptInfoByDateScriptTypeAndStatus(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.String status, java.lang.String scriptType,
    Date lastUpdatedDate) {

    final CitizenScriptInfoDateScriptTypeAndStatusKey key = new CitizenScriptInfoDateScriptTypeAndStatusKey();
    key.status = status;
    key.scriptType = scriptType;
    key.lastUpdatedDate = lastUpdatedDate;

    try {
      getWrappedEntity().searchCitizenScriptInfoByDateScriptTypeAndStatus(
        key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Status and date search over CitizenScriptInfoStatusAndDateKey; searchByStatusAndDate is the
   * variant whose key field is named date.
   */
  public CitizenScriptInfoDtls[] searchCitizenScriptInfoByStatusAndDate(
    java.lang.String status, Date lastUpdatedDate) {

    final CitizenScriptInfoStatusAndDateKey key = new CitizenScriptInfoStatusAndDateKey();
    key.status = status;
    key.lastUpdatedDate = lastUpdatedDate;

    try {
      return getWrappedEntity().searchCitizenScriptInfoByStatusAndDate(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Last callback overload; like the others it returns nothing and reports failures from the
   * wrapped call as AppRuntimeException.
   */
  public void searchCitizenScriptInfoByStatusAndDate(
    ReadmultiOperation<CitizenScriptInfoDtls> rmop,
    java.lang.String status, Date lastUpdatedDate) {

    final CitizenScriptInfoStatusAndDateKey key = new CitizenScriptInfoStatusAndDateKey();
    key.status = status;
    key.lastUpdatedDate = lastUpdatedDate;

    try {
      getWrappedEntity().searchCitizenScriptInfoByStatusAndDate(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
