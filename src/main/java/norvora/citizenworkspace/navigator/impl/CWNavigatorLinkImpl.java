/*
 * Holds a link between a navigator concern role, a citizen account username and one process
 * entity, which the underlying details record stores as an ID plus a type code. setEntity derives
 * the code from the entity's class, and getEntity reverses it by picking a reader DAO from an
 * injected map keyed by type. The validation hooks check mandatory fields, the username's account,
 * the navigator role and duplicate links, and they add errors through ValidationHelper instead of
 * throwing.
 */
package norvora.citizenworkspace.navigator.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.CwEntityTypeEntry;
import norvora.citizenworkspace.entity.struct.CWNavigatorLinkDtls;
import norvora.citizenworkspace.message.CWNAVIGATORLINK;
import norvora.citizenworkspace.message.impl.CWNAVIGATORLINKExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Entity;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ReaderDAO;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl;
import norvora.util.type.StringHelper;

import java.util.Map;
import java.util.Set;

/**
 * Implementation of {@link CWNavigatorLink}.
 */
class CWNavigatorLinkImpl
  extends SingleTableLogicallyDeleteableEntityImpl<CWNavigatorLinkDtls>
  implements CWNavigatorLink {

  /**
   * Supplies one ReaderDAO per entity type code; getEntity needs an entry here for every type code
   * that a link can store.
   */
  @Inject
  Map<CwEntityTypeEntry, ReaderDAO> entityDAOMap;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private CWNavigatorLinkValidator cwNavigatorLinkValidator;

  @Inject
  private CWNavigatorLinkDAO cwNavigatorLinkDAO;

  private final CWNavigatorLinkTypeHelper cwNavigatorTypeHelper =
    new CWNavigatorLinkTypeHelper();

  protected CWNavigatorLinkImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String getUsername() {
    return getDtls().username;
  }

  @Override
  public void setUsername(String username) {
    getDtls().username = username;
  }

  @Override
  public RECORDSTATUSEntry getStatus() {
    return RECORDSTATUSEntry.get(getDtls().recordStatus);
  }

  @Override
  public void cancel(int versionNo) throws InformationalException {
    super.cancel(versionNo);
  }

  @Override
  public RECORDSTATUSEntry getLifecycleState() {
    return RECORDSTATUSEntry.get(getDtls().recordStatus);
  }

  /**
   * Runs three checks in order and carries on after each failure so that all errors are collected.
   * The username must belong to a real or generated account, the navigator must pass the
   * validator, and at most one NORMAL link may exist for this entity, type and navigator. An
   * InformationalException from a lookup is rethrown wrapped in AppRuntimeException, while an
   * AppException becomes a validation error.
   */
  public void crossEntityValidation() {

    try {
      if (!citizenWorkspaceAccountManager.hasAccount(getUsername()) &&
        !citizenWorkspaceAccountManager.isGeneratedAccount(getUsername())) {
        AppException errWrongUserType =
          CWNAVIGATORLINKExceptionCreator.ERR_XRV_WRONG_USER_TYPE_FOR_NAVIGATOR_LINK(
            this.getUsername());
        ValidationHelper.addValidationError(errWrongUserType);
      }

    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    } catch (AppException e) {
      ValidationHelper.addValidationError(
        CWNAVIGATORLINK.ERR_XRV_WRONG_USER_TYPE_FOR_NAVIGATOR_LINK, e);
    }

    cwNavigatorLinkValidator.validateNavigator(getNavigator());

    try {
      Set<CWNavigatorLink> existingNavigatorLinks =
        cwNavigatorLinkDAO.readByEntityAndTypeAndNavigator(getEntity(),
          getEntityType(), getNavigator());

      // Two NORMAL links that share entity, type and navigator give a size of 2 and raise the
      // error; a single link passes.
      if (existingNavigatorLinks.size() > 1) {
        ValidationHelper.addValidationError(
          CWNAVIGATORLINK.ERR_XRV_NAVIGATOR_LINKED_TO_SAME_ENTITY_MULTIPLE_TIMES,
          null);
      }
    } catch (AppException e) {
      ValidationHelper.addValidationError(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

  }

  public void crossFieldValidation() {

  }

  /**
   * An ID of zero counts as unset, so a link whose navigator or entity was never assigned fails
   * here; a null or empty type or username fails the same way.
   */
  public void mandatoryFieldValidation() {

    if (getDtls().navigatorID == 0) {
      ValidationHelper.addValidationError(
        CWNAVIGATORLINK.ERR_FV_MANDATORY_NAVIGATOR_CONCERN_ROLE, null);
    }

    if (getDtls().entityID == 0) {
      ValidationHelper.addValidationError(
        CWNAVIGATORLINK.ERR_FV_MANDATORY_ENTITY_ID, null);
    }

    if (getDtls().entityType == null ||
      StringHelper.isEmpty(getDtls().entityType)) {
      ValidationHelper.addValidationError(
        CWNAVIGATORLINK.ERR_FV_MANDATORY_ENTITY_TYPE, null);
    }

    if (getDtls().username == null || StringHelper.isEmpty(getUsername())) {
      ValidationHelper.addValidationError(
        CWNAVIGATORLINK.ERR_FV_MANDATORY_USERNAME, null);
    }
  }

  /**
   * NORMAL is the status that every query in the link DAO filters on, so a freshly inserted link
   * is returned by them.
   */
  public void setNewInstanceDefaults() {
    getDtls().recordStatus = RECORDSTATUSEntry.NORMAL.getCode();
  }

  @Override
  public ConcernRole getNavigator() {
    // Looks the concern role up by the stored navigatorID; the record keeps only the ID.
    return concernRoleDAO.get(getDtls().navigatorID);
  }

  @Override
  public void setNavigator(ConcernRole navigator) {
    getDtls().navigatorID = navigator.getID();
  }

  @Override
  public CwEntityTypeEntry getEntityType() {
    return CwEntityTypeEntry.get(getDtls().entityType);
  }

  /**
   * For internal use.
   *
   * @param entityType the type of the entity
   */
  public void setEntityType(CwEntityTypeEntry entityType) {
    getDtls().entityType = entityType.getCode();
  }

  /**
   * For internal use.
   *
   * @return the ID of the associated entity.
   */
  public Long getEntityID() {
    return getDtls().entityID;
  }

  /**
   * For internal use.
   *
   * @param entityID the ID of the associated entity
   */
  public void setEntityID(long entityID) {
    getDtls().entityID = entityID;
  }

  /**
   * Obtains the entity identified by the entity id and type
   * in a navigator link.
   * @return the entity.
   */
  @Override
  public Entity getEntity() {
    ReaderDAO readerDAO = entityDAOMap.get(getEntityType());

    return readerDAO.get(getDtls().entityID);
  }

  /**
   * Set the entity fields for the navigator link from the
   * associated Entity. As this method will take different inputs,
   * this abstracts this operation.
   *
   * @param processEntity the process entity to link to
   */
  @Override
  public void setEntity(Entity<Long> processEntity) {
    // For example, a Motivation gives MOTIVATION; both the type code and the ID are written so
    // getEntity can later find the right reader DAO.
    CwEntityTypeEntry entityType =
      cwNavigatorTypeHelper.getEntityTypeForEntity(processEntity);

    getDtls().entityType = entityType.getCode();
    getDtls().entityID = processEntity.getID();
  }

}
