/*
 * Handles the logon page submission for the citizen workspace page player. Backward navigation
 * reloads the session and returns either the stored previous page or the helper's previous page. A
 * forward submission validates the fields, fixes the user name's case, optionally maps it through
 * alternate login, decrypts the password and puts login flags into the transaction's facade scope.
 * It then creates or loads the CitizenSession. Linked users with authentication factors enabled
 * have their credentials kept on the session and go to the factors page; other users are
 * authenticated with one factor. The citizenSession field is shared state: setupSession may
 * replace it, and later steps read its session ID.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.name.Named;

import norvora.citizenworkspace.codetable.impl.AuthenticationResultEntry;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.message.PUBLICUSERSECURITY;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerHelper;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.core.impl.EnvVars;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.intf.ExternalUser;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserDtlsList;
import norvora.core.sl.entity.struct.UpperUserNameKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;

/**
 * Allows the user to authenticate using their username/password.
 */
public class AuthenticationController implements PageDataProcessor {

  /**
   * Decides whether a user is linked, which chooses between the factors-page route and one-factor
   * authentication.
   */
  @Inject
  private SecurityHelper securityHelper;

  /**
   * Current session; setupSession replaces it on a first submission, so the other helpers must
   * read it after that call.
   */
  @Inject
  private CitizenSession citizenSession;

  @Inject
  private PublicUserSecurity publicUserSecurity;

  @Inject
  private GetNextPageHelper getNextPageHelper;

  @Inject
  private PagePlayerHelper pagePlayerHelper;

  /**
   * Supplies a fresh CitizenSession when the request carries no execution ID yet.
   */
  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  /**
   * Maps an entered login to a registered user name, consulted only when alternate login is
   * enabled.
   */
  @Inject
  private CitizenWorkspacePublicAccessSecurity citizenWorkspacePublicAccessSecurity;

  /**
   * The validator bound under the name Logon, run before any field is read.
   */
  @Named("Logon")
  @Inject
  private PageDataValidator pageDataValidator;

  /**
   * Injects the dependencies of this controller.
   */
  public AuthenticationController() {
    // Fields are injected here because a plain new call does not go through Guice.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
      throws AppException, InformationalException {
    if (pageData.isBackwardNavigation()) {
      // load the session data to obtain the next page definition
      citizenSession.loadSession(pageData.getExecutionId());
      // This is the previous page set up object
      StorePageResult result = citizenSession.getPreviousPage();
      // If the recorded previous page differs from the current page it is returned as is;
      // otherwise the page player helper works out the page before this one.
      if (!result.nextPage.equals(pageData.getPageName())) {
        return result;
      }
      return pagePlayerHelper.getPreviousPage(pageData);
    } else {
      StorePageResult storePageResult = new StorePageResult();
      // Runs before any field is read or any session is created.
      pageDataValidator.validate(pageData);

      String username = pageData.getFieldValue(AuthenticationControllerConst.USER_NAME);
      boolean alternateLoginEnabled = Configuration
          .getBooleanProperty("norvora.security.altlogin.enabled");
      // The case lookup runs before the alternate-login lookup, so the mapper receives the stored
      // spelling when a unique case-insensitive match exists.
      username = checkUserCaseSensitivity(username);
      String alternateUser = null;
      if (alternateLoginEnabled) {
        alternateUser = citizenWorkspacePublicAccessSecurity
            .getRegisteredUserName(username);
      }
      // A null result keeps the case-corrected name entered by the user.
      if (alternateUser != null) {
        username = alternateUser;
      }
      String password = pageData.getFieldValue(AuthenticationControllerConst.USER_PASSWORD);
      password = PageDataValidatorUtil.decrypt(password);

      // Both values go into the transaction's facade scope under SecurityStrategy keys, where
      // later code in the same transaction can read them.
      TransactionInfo.getInfo().setFacadeScopeObject(
          SecurityStrategy.kNorvoraCWIsLoginPage, new Boolean(true));
      TransactionInfo.getInfo().setFacadeScopeObject(
          SecurityStrategy.kNorvoraCWNonEncryptedPassword, password);

      // Must run before either route below, because both read citizenSession.getSessionID(); true
      // means the session was created by this request.
      boolean newSession = setupSession(pageData, storePageResult);

      /*
       * A linked user, when authentication factors are enabled, is sent to the
       * authentication factors page with the credentials kept on the session.
       */
      if (securityHelper.isALinkedUser(username)
          && Configuration
              .getBooleanProperty(EnvVars.ENV_CW_AUTHENTICATION_FACTORS_ENABLED)) {
        // Credentials are kept on the session so the factors page can complete authentication
        // later.
        storeUnauthenticatedDetails(citizenSession.getSessionID(), username,
          password);
        storePageResult.nextPage = Configuration
            .getProperty(EnvVars.ENV_CW_PAGE_AUTHENTICATION_FACTORS);
        return storePageResult;
      } else {
        return doOneFactorAuthentication(storePageResult, username, password,
          newSession);
      }
    }
  }

  /*
   * Authenticates the user with username and password only.
   */
  private StorePageResult doOneFactorAuthentication(
      StorePageResult storePageResult, String username, String password,
      boolean newSession) throws AppException, InformationalException {
    // The next page is worked out from the session ID and user name before the credentials are
    // checked.
    StorePageResult nextPage = getNextPage(citizenSession.getSessionID(),
      username);
    AuthenticationResultEntry result = publicUserSecurity
        .authenticateUserOneFactor(citizenSession.getSessionID(), username,
          password);

    // LOGIN goes to the computed next page, ACCDISABLE raises an error, and any other result goes
    // to the configured failure page.
    if (result.equals(AuthenticationResultEntry.LOGIN)) {
      if (newSession) {
        // The id that setupSession put on storePageResult is not carried into nextPage, so it is
        // appended again here; for session 42 this adds &id=42.
        nextPage.pageParams += "&id=" + citizenSession.getSessionID(); //$NON-NLS-1$
      }
      return nextPage;
    } else if (AuthenticationResultEntry.ACCDISABLE.equals(result)) {
      throw new AppException(PUBLICUSERSECURITY.ERR_ACCOUNT_DISABLED);
    } else {
      storePageResult.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_AUTHENTICATION_FAILED);
      return storePageResult;
    }
  }

  @SuppressWarnings("unused")
  private StorePageResult doTwoFactorAuthentication(
      StorePageResult storePageResult, String username, String password)
      throws AppException, InformationalException {

    // If the pre-check passes, the credentials are stored on the session and the user goes to the
    // factors page; otherwise the user goes to the failure page.
    if (publicUserSecurity.preAuthenticateUserTwoFactor(username, password)) {
      storeUnauthenticatedDetails(citizenSession.getSessionID(), username,
        password);
      storePageResult.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_AUTHENTICATION_FACTORS);
    } else {
      storePageResult.nextPage = Configuration
          .getProperty(EnvVars.ENV_CW_PAGE_AUTHENTICATION_FAILED);
    }

    return storePageResult;
  }

  private boolean setupSession(PageDataAccess pageData,
      StorePageResult storePageResult)
      throws InformationalException, AppException {
    boolean isNewSession = false;

    // An execution ID of 0 means no session exists yet: one is created, started at CHECK_STATUS
    // and saved, and its ID is appended to the page parameters.
    if (pageData.getExecutionId() == 0) {
      // session does not exist
      citizenSession = citizenSessionProvider.get();
      citizenSession.createSession();
      citizenSession.startProcess(PagePlayerState.CwsProcess.CHECK_STATUS);
      citizenSession.saveSession();
      storePageResult.pageParams += "&id=" + citizenSession.getSessionID(); //$NON-NLS-1$

      isNewSession = true;
    } else {
      // session exists
      citizenSession.loadSession(pageData.getExecutionId());
    }

    return isNewSession;
  }

  private void storeUnauthenticatedDetails(long playerExecutionID,
      String username, String password)
      throws AppException, InformationalException {
    // Both values are written to the current citizenSession and persisted by modify, which is
    // passed the session's version number.
    citizenSession.setUnauthenticatedUsername(username);
    citizenSession.setUnauthenticatedPassword(password);
    citizenSession.modify(citizenSession.getVersionNo());
  }

  private StorePageResult getNextPage(long playerId, String username)
      throws AppException, InformationalException {
    return getNextPageHelper.getLoginDetails(playerId, username);
  }

  private String checkUserCaseSensitivity(String username)
      throws AppException, InformationalException {
    // With case-insensitive user names, external users are searched by the upper-cased name, and
    // the stored spelling is returned only when exactly one user matches. Zero or several matches,
    // or case-sensitive names, leave the input unchanged. For example, entering jsmith when only
    // JSmith exists returns JSmith.
    String userName = username;
    ExternalUser externalUserObj = ExternalUserFactory.newInstance();
    UpperUserNameKey upperUserNameKey = new UpperUserNameKey();
    boolean casesensitive = Configuration
        .getBooleanProperty(EnvVars.ENV_EXTERNAL_USERNAMES_CASE_SENSITIVE);
    if (!casesensitive) {
      upperUserNameKey.upperUserName = username.toUpperCase();
      ExternalUserDtlsList externalDtlsList = externalUserObj
          .searchByUpperUserName(upperUserNameKey);

      if (1 == externalDtlsList.dtls.size()) {
        userName = externalDtlsList.dtls.item(0).userName;
      }
    }
    return userName;

  }

}
