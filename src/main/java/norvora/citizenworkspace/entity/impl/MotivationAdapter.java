/*
 * Exposes Motivation records through the generic EntityAdapter API keyed by motivationID,
 * delegating each operation to a Motivation entity that MotivationFactory creates once and this
 * instance then caches. Every delegating method builds the key struct the wrapped entity expects,
 * rethrows an AppRuntimeException unchanged and wraps any other exception in one. Versions are
 * handled here: getVersionNo reads versionNo from the details, and modifyWithOptimisticLock stores
 * the new version before an ordinary modify. readByScriptExecution returns null on a miss, and
 * each of the three multi-record reads has an array overload and a ReadmultiOperation overload.
 */
package norvora.citizenworkspace.entity.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.MotivationFactory;
import norvora.citizenworkspace.entity.intf.Motivation;
import norvora.citizenworkspace.entity.struct.MotivationDatastoreKey;
import norvora.citizenworkspace.entity.struct.MotivationDtls;
import norvora.citizenworkspace.entity.struct.MotivationKey;
import norvora.citizenworkspace.entity.struct.MotivationKeyStruct2;
import norvora.citizenworkspace.entity.struct.MotivationReadByScriptExecutionKey;
import norvora.citizenworkspace.entity.struct.MotivationStateUsernameDetails;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity adapter to provide API's for Motivation interface
 */
@Singleton
public final class MotivationAdapter
  implements EntityAdapter<java.lang.Long, MotivationDtls> {

  /**
   * Public length constants; no method in this adapter checks username or state against them.
   */
  public static final int kMaxLength_username = 64;

  public static final int kMaxLength_state = 10;

  private Motivation _wrappedEntity;

  /**
   * Builds the wrapped entity through MotivationFactory on first use and returns that same object
   * on every later call, so constructing the adapter creates nothing.
   */
  private Motivation getWrappedEntity() {

    if (_wrappedEntity == null) {
      _wrappedEntity = MotivationFactory.newInstance();
    }

    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(MotivationDtls entityDtls) {

    // Reads the version straight from the given details, so it reflects whatever versionNo the
    // caller's object holds, not a fresh read from storage.
    return entityDtls.versionNo;
  }

  public Class<MotivationDtls> getDtlsClass() {

    return MotivationDtls.class;
  }

  @Override
  public java.lang.Long getKey(MotivationDtls dtls) {

    return dtls.motivationID;
  }

  @Override
  public MotivationDtls newDetails() {

    return new MotivationDtls();
  }

  @Override
  public MotivationDtls read(java.lang.Long motivationID,
    boolean lockForUpdate) {

    final MotivationKey key = new MotivationKey();
    key.motivationID = motivationID;

    try {
      return getWrappedEntity().read(key, lockForUpdate);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(MotivationDtls dtls) {

    try {
      getWrappedEntity().insert(dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(MotivationDtls dtls) {

    final MotivationKey key = new MotivationKey();
    // The key comes from dtls.motivationID, so the details select their own row.
    key.motivationID = dtls.motivationID;

    try {
      getWrappedEntity().modify(key, dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Writes newVersionNo into the caller's dtls before delegating, so the passed object is changed
   * even if the modify then fails; for example, dtls at version 3 with newVersionNo 4 goes to
   * modifyNoLock carrying 4. This method itself compares no versions.
   */
  @Override
  public void modifyWithOptimisticLock(MotivationDtls dtls,
    int newVersionNo) {

    dtls.versionNo = newVersionNo;

    modifyNoLock(dtls);
  }

  @Override
  public void remove(java.lang.Long motivationID) {

    final MotivationKey key = new MotivationKey();
    key.motivationID = motivationID;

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
  public MotivationDtls readByScriptExecution(
    java.lang.Long scriptExecutionID) throws MultipleRecordException {

    // Filled in by the wrapped read; when no row has the given scriptExecutionID, the return below
    // yields null instead of the returned details.
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

    final MotivationReadByScriptExecutionKey key =
      new MotivationReadByScriptExecutionKey();
    key.scriptExecutionID = scriptExecutionID;

    MotivationDtls dtls;

    try {
      dtls = getWrappedEntity().readByScriptExecution(notFoundIndicator, key);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }

    return notFoundIndicator.isNotFound() ? null : dtls;
  }

  /**
   * Despite the read prefix, this returns every match as an array taken from the result list's
   * dtls.items().
   */
  public MotivationDtls[] readByUserAndState(java.lang.String username,
    java.lang.String state) {

    final MotivationStateUsernameDetails key = new MotivationStateUsernameDetails();
    key.username = username;
    key.state = state;

    try {
      return getWrappedEntity().readByUserAndState(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Builds the same username and state key, but the rows go to rmop and nothing is returned.
   */
  public void readByUserAndState(ReadmultiOperation<MotivationDtls> rmop,
    java.lang.String username, java.lang.String state) {

    final MotivationStateUsernameDetails key = new MotivationStateUsernameDetails();
    key.username = username;
    key.state = state;

    try {
      getWrappedEntity().readByUserAndState(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The key field on MotivationDatastoreKey is spelled dataStoreID, unlike datastoreID on the
   * CitizenScriptInfo datastore key.
   */
  public MotivationDtls[] readByDatastoreID(java.lang.Long dataStoreID) {

    final MotivationDatastoreKey key = new MotivationDatastoreKey();
    key.dataStoreID = dataStoreID;

    try {
      return getWrappedEntity().readByDatastoreID(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void readByDatastoreID(ReadmultiOperation<MotivationDtls> rmop,
    java.lang.Long dataStoreID) {

    final MotivationDatastoreKey key = new MotivationDatastoreKey();
    key.dataStoreID = dataStoreID;

    try {
      getWrappedEntity().readByDatastoreID(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * State-only search using MotivationKeyStruct2, with only its state field set; the overload
   * below passes rmop instead of returning an array.
   */
  public MotivationDtls[] readByState(java.lang.String state) {

    final MotivationKeyStruct2 key = new MotivationKeyStruct2();
    key.state = state;

    try {
      return getWrappedEntity().readByState(key).dtls.items();
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void readByState(ReadmultiOperation<MotivationDtls> rmop,
    java.lang.String state) {

    final MotivationKeyStruct2 key = new MotivationKeyStruct2();
    key.state = state;

    try {
      getWrappedEntity().readByState(key, rmop);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
