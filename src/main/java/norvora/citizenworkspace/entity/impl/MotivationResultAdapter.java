/*
 * Adapts the MotivationResult entity to the generic EntityAdapter contract, with
 * motivationResultID as the Long key and versionNo as the record version. Every method gets the
 * entity through the lazy getter and builds the key struct it needs. Each one rethrows
 * AppRuntimeException unchanged and wraps any other exception in it. Besides read, insert, modify
 * and remove, it offers two single-record lookups by motivation ID, one also filtered by record
 * status, both returning null when nothing matches.
 */
package norvora.citizenworkspace.entity.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.MotivationResultFactory;
import norvora.citizenworkspace.entity.intf.MotivationResult;
import norvora.citizenworkspace.entity.struct.MotivationResultDtls;
import norvora.citizenworkspace.entity.struct.MotivationResultKey;
import norvora.citizenworkspace.entity.struct.MotivationResultKeyStruct1;
import norvora.citizenworkspace.entity.struct.ReadByMotivationIDKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

/**
 * An adapter for the MotivationResult entity.
 *
 */
@Singleton
public final class MotivationResultAdapter implements EntityAdapter<Long, MotivationResultDtls> {

  public static final int kMaxLength_recordStatus = 10;

  /**
   * Shared by all operations; created by MotivationResultFactory on the first call to
   * getWrappedEntity and kept for the life of the adapter.
   */
  private MotivationResult _wrappedEntity;

  private MotivationResult getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = MotivationResultFactory.newInstance();
    }
    return _wrappedEntity;
  }

  public int getVersionNo(MotivationResultDtls dtls) {
    // Reads the version held in the details; modifyWithOptimisticLock writes into this same field
    // before updating.
    return dtls.versionNo;
  }

  public Class<MotivationResultDtls> getDtlsClass() {
    return MotivationResultDtls.class;
  }

  public Long getKey(MotivationResultDtls dtls) {
    return dtls.motivationResultID;
  }

  public MotivationResultDtls newDetails() {
    return new MotivationResultDtls();
  }

  public MotivationResultDtls read(Long id, boolean forUpdate) {
    final MotivationResultKey key = new MotivationResultKey();
    key.motivationResultID = id;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void insert(MotivationResultDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void modifyNoLock(MotivationResultDtls dtls) {
    final MotivationResultKey key = new MotivationResultKey();
    // The key comes from dtls.motivationResultID, so the details must carry the identifier of the
    // record being changed.
    key.motivationResultID = dtls.motivationResultID;
    try {
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void modifyWithOptimisticLock(MotivationResultDtls dtls, int versionNo) {
    // The only step added before modifyNoLock is storing the caller's versionNo into dtls, so the
    // details reach the entity's modify carrying that version; for example, a call with versionNo
    // 4 sends dtls with versionNo 4 whatever it held before.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  public void remove(Long id) {
    final MotivationResultKey key = new MotivationResultKey();
    key.motivationResultID = id;
    try {
      getWrappedEntity().remove(key);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public MotivationResultDtls readByMotivationID(Long motivationID) throws MultipleRecordException {
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final ReadByMotivationIDKey key = new ReadByMotivationIDKey();
    key.motivationID = motivationID;
    try {
      // A miss sets notFoundIndicator rather than throwing, and the ternary maps that case to
      // null.
      final MotivationResultDtls dtls = getWrappedEntity().readByMotivationID(notFoundIndicator, key);
      return (notFoundIndicator.isNotFound()) ? null : dtls;
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public MotivationResultDtls readByMotivationIDAndRecordStatus(Long motivationID, String recordStatus)
    throws MultipleRecordException {
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final MotivationResultKeyStruct1 key = new MotivationResultKeyStruct1();
    key.motivationID = motivationID;
    key.recordStatus = recordStatus;
    try {
      // Same not-found handling as readByMotivationID, but the key also fixes recordStatus, so
      // null here means no row with both that motivation ID and that status.
      final MotivationResultDtls dtls = getWrappedEntity().readByMotivationIDAndRecordStatus(notFoundIndicator, key);
      return (notFoundIndicator.isNotFound()) ? null : dtls;
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
