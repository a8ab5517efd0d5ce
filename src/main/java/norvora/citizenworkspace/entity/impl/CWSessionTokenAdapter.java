package norvora.citizenworkspace.entity.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.CWSessionTokenFactory;
import norvora.citizenworkspace.entity.intf.CWSessionToken;
import norvora.citizenworkspace.entity.struct.CWSessionTokenDtls;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter for CWSessionToken.
 *
 */
@Singleton
public final class CWSessionTokenAdapter
  implements EntityAdapter<Long, norvora.citizenworkspace.entity.struct.CWSessionTokenDtls> {

  // The reference to the default wrapped entity
  private CWSessionToken _wrappedEntity;

  // Utility method to get the factory and get the related entity,
  // ensures that the getWrappedEntity is only created when needed
  private CWSessionToken getWrappedEntity() {
    // The entity is created lazily on first use. This singleton has no synchronization, so
    // concurrent first calls may each resolve an instance.
    if(_wrappedEntity == null) {
      _wrappedEntity = CWSessionTokenFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getVersionNo(
    norvora.citizenworkspace.entity.struct.CWSessionTokenDtls obj) {
    // Session tokens have no version number, so optimistic locking is not available and this
    // always throws.
    throw new UnimplementedException();
  }

  /**
   * get the type of the dtls class for this adapter
   * @return the dtls class
   */
  public Class<CWSessionTokenDtls> getDtlsClass() {
    return norvora.citizenworkspace.entity.struct.CWSessionTokenDtls.class;
  }

  /*
   * {@inheritdoc}
   */
  @Override
  public Long getKey(
    norvora.citizenworkspace.entity.struct.CWSessionTokenDtls obj) {
    // The token value itself is the primary key.
    return obj.token;
  }

  /*
   * {@inheritdoc}
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWSessionTokenDtls newDetails() {
    return new norvora.citizenworkspace.entity.struct.CWSessionTokenDtls();
  }

  /*
   * {@inheritdoc}
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWSessionTokenDtls read(
    Long id, boolean forUpdate) {

    norvora.citizenworkspace.entity.struct.CWSessionTokenKey key =
      new norvora.citizenworkspace.entity.struct.CWSessionTokenKey();

    key.token = id;

    try {
      // AppRuntimeException is rethrown unchanged, and any other exception is wrapped in
      // AppRuntimeException.
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /*
   * {@inheritdoc}
   */
  @Override
  public void insert(
    norvora.citizenworkspace.entity.struct.CWSessionTokenDtls details) {

    // call the wrapped insert method
    try {
      getWrappedEntity().insert(details);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /*
   * {@inheritdoc}
   */
  @Override
  public void modifyNoLock(
    norvora.citizenworkspace.entity.struct.CWSessionTokenDtls details) {
    // Tokens cannot be modified and are only inserted, read and removed. This method and
    // modifyWithOptimisticLock both always throw.
    throw new UnimplementedException();
  }

  /*
   * {@inheritdoc}
   */
  @Override
  public void modifyWithOptimisticLock(
    norvora.citizenworkspace.entity.struct.CWSessionTokenDtls details,
    int versionNo) {
    throw new UnimplementedException();
  }

  /*
   * {@inheritdoc}
   */
  @Override
  public void remove(Long id) {
    norvora.citizenworkspace.entity.struct.CWSessionTokenKey key =
      new norvora.citizenworkspace.entity.struct.CWSessionTokenKey();

    // Remove is keyed only by the token value, so it deletes exactly the row whose primary key
    // matches id.
    key.token = id;
    // call the wrapped remove method
    try {
      getWrappedEntity().remove(key);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }

  }

} // end CWSessionTokenAdapter
