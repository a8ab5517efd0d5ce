/*
 * Persistent sync token that ties a CitizenSession ID to an expiry time. A new instance expires a
 * configured amount of time after creation. insert then derives the token string from the session
 * ID and the expiry. processTransition rejects an expired token, hands the user session to the
 * named account, deletes the token and returns that user's next page.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.entity.struct.CWSessionTokenDtls;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.message.CITIZENWORKSPACE;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.util.impl.TokenGenerator;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.resources.Configuration;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;

/**
 * Sync token used as proof of identity.
 *
 */
class CWSessionTokenImpl extends SingleTableEntityImpl<CWSessionTokenDtls>
    implements CWSessionToken {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  @Inject
  private UserSessionDAO userSessionDAO;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  /**
   * No cross-entity, cross-field or mandatory-field checks are applied to this entity.
   */
  @Override
  public void crossEntityValidation() {
    // noop
  }

  @Override
  public void crossFieldValidation() {
    // noop
  }

  @Override
  public void mandatoryFieldValidation() {
    // noop
  }

  @Override
  public void setNewInstanceDefaults() {

    DateTime currentDateTime = DateTime.getCurrentDateTime();

    // Expiry is the creation time plus the configured session-token expiry value.
    getDtls().expires = currentDateTime
        .addTime(0, 0,
          Configuration
              .getIntProperty(
                EnvVars.ENV_CW_SESSION_TOKEN_EXPIRY));
  }

  @Override
  public void setSession(CitizenSession session) {
    getDtls().sessionID = session.getSessionID();
  }

  @Override
  public void insert() throws InformationalException {
    // Requires sessionID from setSession and expires from the defaults, since both feed the
    // generated token.
    getDtls().token = TokenGenerator.generateSyncToken(getDtls().sessionID,
      getDtls().expires.asLong());
    super.insert();
  }

  @Override
  public CitizenSession getSession() {
    // Each call gives a new instance loaded from the stored session ID.
    CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(getDtls().sessionID);
    return citizenSession;
  }

  @Override
  public DateTime getExpiry() {
    return getDtls().expires;
  }

  @Override
  public StorePageResult processTransition(String username)
      throws InformationalException, AppException {

    StorePageResult returnObj = new StorePageResult();

    // An expired token fails before any ownership change or removal takes place.
    if (DateTime.getCurrentDateTime().after(getExpiry())) {
      throw new AppException(CITIZENWORKSPACE.ERR_SESSION_TOKEN_EXPIRED);
    }

    CitizenSession session = getSession();
    UserSession userSession = userSessionDAO.get(session.getSessionID());
    CitizenWorkspaceAccountInfo cwAccountInfo = citizenWorkspaceAccountManager
        .readAccountBy(username);
    userSession.changeOwnership(cwAccountInfo);
    // remove this temporary token
    remove();
    returnObj = getSession().getNextPage(username);
    // When the next page has no parameters, the session ID is added without a leading ampersand;
    // session 42 gives id=42.
    if (StringHelper.isEmpty(returnObj.pageParams)) {
      returnObj.pageParams += "id="+session.getSessionID();
    }

    return returnObj;

  }
}
