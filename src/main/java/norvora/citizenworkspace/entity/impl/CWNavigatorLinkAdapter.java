package norvora.citizenworkspace.entity.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.entity.fact.CWNavigatorLinkFactory;
import norvora.citizenworkspace.entity.intf.CWNavigatorLink;
import norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

/**
 * Navigator Links
 *
 *
 */
@Singleton
public final class CWNavigatorLinkAdapter
  implements
    EntityAdapter<Long, norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls> {

  // Length  attribute constants, should be set from metadata max length.
  public static final int kMaxLength_username = 64;

  /**
   * Maximum lengths for the string fields. They are declared here for callers to check against and
   * are not enforced inside this adapter.
   */
  public static final int kMaxLength_entityType = 10;

  public static final int kMaxLength_recordStatus = 10;

  // The reference to the default wrapped entity
  private CWNavigatorLink _wrappedEntity;

  // Utility method to get the factory and get the related entity,
  // ensures that the getWrappedEntity is only created when needed
  private CWNavigatorLink getWrappedEntity() {
    // The entity is resolved lazily on first use, so the ProcessFactory lookup runs only once a
    // call needs it. There is no synchronization, so two threads using this singleton at the same
    // moment may both resolve it.
    if(_wrappedEntity == null) {
      _wrappedEntity = CWNavigatorLinkFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * gets the version no for the details structure
   *
   * @param obj the details structure to be checked
   *
   * @return the version number for the details
   */
  @Override
  public int getVersionNo(
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls obj) {
    // This is the stored version number that optimistic locking compares against.
    return obj.versionNo;
  }

  /**
   * get the type of the dtls class for this adapter
   * @return the dtls class
   */
  public Class<CWNavigatorLinkDtls> getDtlsClass() {
    return norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls.class;
  }

  /*
   *  {@inheritdoc}
   */
  @Override
  public Long getKey(
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls obj) {
    // navigatorLinkID is the primary key, and it is the same field that read and modifyNoLock
    // build their keys from.
    return obj.navigatorLinkID;
  }

  /*
   *  {@inheritdoc}
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls newDetails() {
    return new norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls();
  }

  /*
   *  {@inheritdoc}
   */
  @Override
  public norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls read(
    Long id, boolean forUpdate) {

    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey key =
      new norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey();

    key.navigatorLinkID = id;

    try {
      // Checked exceptions from the entity layer are wrapped in AppRuntimeException, while
      // AppRuntimeException itself is rethrown as it is so it is not wrapped twice. Every call in
      // this class follows the same pattern.
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /*
   *  {@inheritdoc}
   */
  @Override
  public void insert(
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls details) {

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
   *  {@inheritdoc}
   */
  @Override
  public void modifyNoLock(
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls details) {

    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey key =
      new norvora.citizenworkspace.entity.struct.CWNavigatorLinkKey();

    // The key is taken from the details, so a change to navigatorLinkID here selects a different
    // row instead of renaming this one.
    key.navigatorLinkID = details.navigatorLinkID;
    // call the wrapped modify method
    try {
      getWrappedEntity().modify(key, details);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /*
   *  {@inheritdoc}
   */
  @Override
  public void modifyWithOptimisticLock(
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls details,
    int versionNo) {

    // set the version number in the details structure
    // before calling modify
    details.versionNo = versionNo;

    // The modify relies on the versionNo set above to detect concurrent changes. No lock is taken
    // here.
    modifyNoLock(details);
  }

  /*
   *  {@inheritdoc}
   */
  @Override
  public void remove(Long id) {
    // Removal is not supported for this entity and always throws.
    throw new UnimplementedException();
  }

  /**
   * Reads the navigator link for the given navigator ID.
   *
   * @return the details, or null if no record was found
   */
  public
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls
    readByEntityID(Long navigatorID)
      throws norvora.util.exception.MultipleRecordException {
    // create a NotFoundIndicator
    NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

    // This lookup is by navigator ID, not by the primary key, and more than one matching row
    // raises MultipleRecordException.
    norvora.citizenworkspace.entity.struct.NavigatorIDKey key =
      new norvora.citizenworkspace.entity.struct.NavigatorIDKey();

    key.navigatorID = navigatorID;

    // create an object into which to read the details
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls dtls;

    // The not-found indicator is passed in so that a missing row does not throw. It is checked
    // after the call so that null is returned instead.
    try {
      // read the details via the primary custom extension class
      dtls = getWrappedEntity().readByEntityID(notFoundIndicator, key);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }

    // set the dtls to null if the indicator indicates not found
    return notFoundIndicator.isNotFound() ? null : dtls;
  } // end readByEntityID

  /**
   * Searches navigator links by navigator ID and record status.
   */
  public
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls[]
    searchByNavigatorID(Long navigatorID, String recordStatus) {

    // Both navigatorID and recordStatus are part of the key, so a record whose status differs from
    // the one given is never returned.
    norvora.citizenworkspace.entity.struct.ReadByNavigatorIDAndStatusKey key =
      new norvora.citizenworkspace.entity.struct.ReadByNavigatorIDAndStatusKey();

    key.navigatorID = navigatorID;
    key.recordStatus = recordStatus;
    try {
      // Returns all matches at once as an array. The ReadmultiOperation overload below hands
      // records over one at a time instead.
      return getWrappedEntity().searchByNavigatorID(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  } // end searchByNavigatorID

  /**
   * Searches navigator links by navigator ID and record status, passing each
   * record to the given operation.
   */
  public void searchByNavigatorID(
    ReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls> rmop,
    Long navigatorID, String recordStatus) {

    norvora.citizenworkspace.entity.struct.ReadByNavigatorIDAndStatusKey key =
      new norvora.citizenworkspace.entity.struct.ReadByNavigatorIDAndStatusKey();

    key.navigatorID = navigatorID;
    key.recordStatus = recordStatus;
    try {
      // Each matching record is passed to rmop, and nothing is collected here.
      getWrappedEntity().searchByNavigatorID(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  } // end searchByNavigatorID

  /**
   * Searches navigator links by entity type, entity ID and record status.
   */
  public
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls[]
    searchByEntityTypeAndID(Long entityID, String entityType,
      String recordStatus) {

    // The key combines entityID, entityType and recordStatus. entityType is limited to 10
    // characters by kMaxLength_entityType.
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct1 key =
      new norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct1();

    key.entityID = entityID;
    key.entityType = entityType;
    key.recordStatus = recordStatus;
    try {
      return getWrappedEntity().searchByEntityTypeAndID(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  } // end searchByEntityTypeAndID

  /**
   * Searches navigator links by entity type, entity ID and record status,
   * passing each record to the given operation.
   */
  public void searchByEntityTypeAndID(
    ReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls> rmop,
    Long entityID, String entityType, String recordStatus) {

    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct1 key =
      new norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct1();

    key.entityID = entityID;
    key.entityType = entityType;
    key.recordStatus = recordStatus;
    try {
      // Streams the matches to rmop without building an array.
      getWrappedEntity().searchByEntityTypeAndID(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  } // end searchByEntityTypeAndID

  /**
   * Searches navigator links by entity type, entity ID, navigator ID and
   * record status.
   */
  public
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls[]
    searchByEntityTypeAndIDAndNavigator(Long entityID, String entityType,
      Long navigatorID, String recordStatus) {

    // This narrows the entity search to one navigator as well, so all four fields have to match.
    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct2 key =
      new norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct2();

    key.entityID = entityID;
    key.entityType = entityType;
    key.navigatorID = navigatorID;
    key.recordStatus = recordStatus;
    try {
      return
        getWrappedEntity().searchByEntityTypeAndIDAndNavigator(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  } // end searchByEntityTypeAndIDAndNavigator

  /**
   * Searches navigator links by entity type, entity ID, navigator ID and
   * record status, passing each record to the given operation.
   */
  public void searchByEntityTypeAndIDAndNavigator(
    ReadmultiOperation<norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls> rmop,
    Long entityID, String entityType, Long navigatorID, String recordStatus) {

    norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct2 key =
      new norvora.citizenworkspace.entity.struct.CWNavigatorLinkKeyStruct2();

    key.entityID = entityID;
    key.entityType = entityType;
    key.navigatorID = navigatorID;
    key.recordStatus = recordStatus;
    try {
      // Each record matching all four fields is passed to rmop.
      getWrappedEntity().searchByEntityTypeAndIDAndNavigator(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  } // end searchByEntityTypeAndIDAndNavigator

} // end CWNavigatorLinkAdapter
