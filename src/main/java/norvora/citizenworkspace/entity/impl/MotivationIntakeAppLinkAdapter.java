/*
 * Exposes the MotivationIntakeAppLink entity through the generic EntityAdapter contract, keyed by
 * a Long id. Each supported operation builds the entity's own key struct from plain arguments and
 * calls the lazily created wrapped entity. Failures are turned into AppRuntimeException.
 * readByIntakeApplication adds a lookup by intake application and record status that turns a
 * not-found result into null.
 */
package norvora.citizenworkspace.entity.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.MotivationIntakeAppLinkFactory;
import norvora.citizenworkspace.entity.intf.MotivationIntakeAppLink;
import norvora.citizenworkspace.entity.struct.MotivationIntakeAppLinkDtls;
import norvora.citizenworkspace.entity.struct.MotivationIntakeAppLinkKey;
import norvora.citizenworkspace.entity.struct.MotivationIntakeApplicationLinkKeyStruct1;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

@Singleton
public final class MotivationIntakeAppLinkAdapter implements EntityAdapter<Long, MotivationIntakeAppLinkDtls> {

  public static final int kMaxLength_recordStatus = 10;

  /**
   * Created on first use by getWrappedEntity and reused for every later call; the other methods
   * reach it only through that getter.
   */
  private MotivationIntakeAppLink _wrappedEntity;

  private MotivationIntakeAppLink getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = MotivationIntakeAppLinkFactory.newInstance();
    }
    return _wrappedEntity;
  }

  public int getVersionNo(MotivationIntakeAppLinkDtls dtls) {
    throw new UnimplementedException();
  }

  public Class<MotivationIntakeAppLinkDtls> getDtlsClass() {
    return MotivationIntakeAppLinkDtls.class;
  }

  public Long getKey(MotivationIntakeAppLinkDtls dtls) {
    // The id field of the details is the Long key that read and modifyNoLock put into a
    // MotivationIntakeAppLinkKey.
    return dtls.id;
  }

  public MotivationIntakeAppLinkDtls newDetails() {
    return new MotivationIntakeAppLinkDtls();
  }

  public MotivationIntakeAppLinkDtls read(Long id, boolean forUpdate) {
    final MotivationIntakeAppLinkKey key = new MotivationIntakeAppLinkKey();
    key.id = id;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      // AppRuntimeException passes through unchanged so it is not wrapped a second time; any other
      // exception from the entity is wrapped below, so the method declares no checked exceptions.
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void insert(MotivationIntakeAppLinkDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void modifyNoLock(MotivationIntakeAppLinkDtls dtls) {
    final MotivationIntakeAppLinkKey key = new MotivationIntakeAppLinkKey();
    // The key is taken from the details themselves, so dtls.id must already identify the row to
    // change.
    key.id = dtls.id;
    try {
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void modifyWithOptimisticLock(MotivationIntakeAppLinkDtls dtls, int versionNo) {
    throw new UnimplementedException();
  }

  public void remove(Long id) {
    throw new UnimplementedException();
  }

  public MotivationIntakeAppLinkDtls readByIntakeApplication(Long intakeAppID, String recordStatus)
    throws MultipleRecordException {
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final MotivationIntakeApplicationLinkKeyStruct1 key = new MotivationIntakeApplicationLinkKeyStruct1();
    key.intakeAppID = intakeAppID;
    key.recordStatus = recordStatus;
    try {
      // The entity records a miss in notFoundIndicator instead of throwing. The next line reads
      // the indicator to choose between null and the returned details, so a caller gets null
      // rather than an exception when no row matches both intakeAppID and recordStatus.
      final MotivationIntakeAppLinkDtls dtls = getWrappedEntity().readByIntakeApplication(notFoundIndicator, key);
      return (notFoundIndicator.isNotFound()) ? null : dtls;
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
