/*
 * Adapts the PagePlayerState entity to the generic EntityAdapter contract, using playerID as the
 * Long key and versionNo as the version. Single-record operations build a PagePlayerStateKey and
 * forward to the lazily created entity. Two readAll forms either return every record as an array
 * or pass them to a caller-supplied ReadmultiOperation. All operations let AppRuntimeException
 * escape as is and wrap other exceptions in it.
 */
package norvora.citizenworkspace.entity.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.PagePlayerStateFactory;
import norvora.citizenworkspace.entity.intf.PagePlayerState;
import norvora.citizenworkspace.entity.struct.PagePlayerStateDtls;
import norvora.citizenworkspace.entity.struct.PagePlayerStateKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.EntityAdapter;

@Singleton
public final class PagePlayerStateAdapter implements EntityAdapter<Long, PagePlayerStateDtls> {

  public static final int kMaxLength_executionInfo = 10000;

  /**
   * Filled on first use by getWrappedEntity; no method touches the field directly apart from that
   * getter.
   */
  private PagePlayerState _wrappedEntity;

  private PagePlayerState getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = PagePlayerStateFactory.newInstance();
    }
    return _wrappedEntity;
  }

  public int getVersionNo(PagePlayerStateDtls dtls) {
    return dtls.versionNo;
  }

  public Class<PagePlayerStateDtls> getDtlsClass() {
    return PagePlayerStateDtls.class;
  }

  public Long getKey(PagePlayerStateDtls dtls) {
    return dtls.playerID;
  }

  public PagePlayerStateDtls newDetails() {
    return new PagePlayerStateDtls();
  }

  public PagePlayerStateDtls read(Long id, boolean forUpdate) {
    final PagePlayerStateKey key = new PagePlayerStateKey();
    key.playerID = id;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void insert(PagePlayerStateDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void modifyNoLock(PagePlayerStateDtls dtls) {
    final PagePlayerStateKey key = new PagePlayerStateKey();
    key.playerID = dtls.playerID;
    try {
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public void modifyWithOptimisticLock(PagePlayerStateDtls dtls, int versionNo) {
    // The given version replaces dtls.versionNo, then the update goes through modifyNoLock keyed
    // by dtls.playerID.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  public void remove(Long id) {
    final PagePlayerStateKey key = new PagePlayerStateKey();
    key.playerID = id;
    try {
      getWrappedEntity().remove(key);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public PagePlayerStateDtls[] readAll() {
    try {
      // The entity returns a list struct whose dtls collection is turned into an array with
      // items() and cast, so the cast depends on items() producing a PagePlayerStateDtls array.
      return (PagePlayerStateDtls[]) getWrappedEntity().readAll().dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Hands rmop to the entity so records go to the callback instead of being collected into the
   * array the no-argument form returns.
   */
  public void readAll(ReadmultiOperation<PagePlayerStateDtls> rmop) {
    try {
      getWrappedEntity().readAll(rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
