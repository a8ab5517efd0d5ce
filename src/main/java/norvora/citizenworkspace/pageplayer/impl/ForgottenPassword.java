package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.impl.ResetPasswordEmailStrategy;
import norvora.citizenworkspace.message.RESETPASSWORD;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceExternalPartyLinkDAO;
import norvora.citizenworkspace.security.impl.PublicUserSecurity;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.impl.EmailUtility;
import norvora.core.impl.EnvVars;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.intf.ExternalUser;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserDtlsList;
import norvora.core.sl.entity.struct.UpperUserNameKey;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.SMTPMessage;
import norvora.util.type.StringHelper;

/**
 * Forgotten Password
 */
public class ForgottenPassword implements PageDataProcessor {

  CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo;

  @Inject
  CitizenWorkspaceExternalPartyLinkDAO cwExternalPartyLinkDAO;

  @Inject
  SecurityHelper securityHelper;

  @Inject
  ConcernRoleDAO concernRoleDAO;

  @Inject
  CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  PublicUserSecurity publicUserSecurity;

  @Inject
  ResetPasswordEmailStrategy resetPasswordEmailStrategy;

  @Inject
  EmailUtility emailUtility;

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public ForgottenPassword() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * A valid account with an email address has its password reset and mailed, and the user goes to
   * PasswordResetConfirmation. Any other case goes to ResetPassword with the username kept in the
   * session.
   */
  @Override
  public StorePageResult processPageData(PageDataAccess pageData)
    throws AppException, InformationalException {

    StorePageResult returnObj = new StorePageResult();

    String username = pageData.getFieldValue("username");

    // An empty username is reported as a validation error before any user lookup is made.
    if (StringHelper.isEmpty(username)) {
      ValidationHelper.
        addValidationError(
          new AppException(RESETPASSWORD.ERR_FV_USERNAME_MUST_BE_ENTERED));
      ValidationHelper.failIfErrorsExist();
    }

    ExternalUser externalUserObj = ExternalUserFactory.newInstance();

    UpperUserNameKey upperUserNameKey = new UpperUserNameKey();

    // check for case sensitive usernames config setting
    boolean casesensitive = Configuration.getBooleanProperty(
      EnvVars.ENV_EXTERNAL_USERNAMES_CASE_SENSITIVE);

    // When usernames are not case sensitive, the search uses the upper-cased name. Only a single
    // match replaces the typed name with the stored spelling; zero or several matches keep the
    // name as typed.
    if (!casesensitive) {
      
      upperUserNameKey.upperUserName = username.toUpperCase();

      ExternalUserDtlsList externalDtlsList =
        externalUserObj.searchByUpperUserName(upperUserNameKey);
      // Use the stored user name only if exactly one match is found
      if (1 == externalDtlsList.dtls.size()) {

        username = ((ExternalUserDtls) externalDtlsList.dtls.item(0)).userName;
      }
    }

      // Check the username and its email address and send email
      boolean isValidAccount = isValidAccount(username);
      
      // emailAddressAvailable runs only for valid accounts, and it sets the account info field
      // that sendEmail reads for the recipient's full name. sendEmail must therefore come after
      // it.
      if(isValidAccount && emailAddressAvailable(username)){
    sendEmail(username);

      returnObj.nextPage = "PasswordResetConfirmation";  
    } else{
      
      CitizenSession citizenSession = citizenSessionProvider.get();
      
      // An execution ID of 0 means there is no session yet, so one is
      // started here; otherwise the existing session is used.
      long sessionID = pageData.getExecutionId();
      if (0 == sessionID) {
        citizenSession.createSession();
        
        // Set the session ID, of the session that's has just been created,
        // as page parameters to be passed to the next page in the flow.
        returnObj.pageParams = "&id=" + citizenSession.getSessionID();
      } else {

        // Last bit of processing will change state, so we need to load.
        citizenSession.loadSession(sessionID);
      }
      
      // On this path the username is stored in the session so the ResetPassword page can use it.
      citizenSession.startProcess(PagePlayerState.CwsProcess.RESET_PASSWORD);

      citizenSession.setUsername(username);
      citizenSession.saveSession();
      returnObj.nextPage = "ResetPassword";
    }

    return returnObj;
  }

  private boolean emailAddressAvailable(String username) throws AppException {

    // Kept in a field because sendEmail reuses it for the recipient name.
    citizenWorkspaceAccountInfo =
      citizenWorkspaceAccountManager.readAccountBy(username);

    try {

      // A RecordNotFoundException while reading the email address counts as no address available.
      if (null != citizenWorkspaceAccountInfo.getEmailAddress()) {
        return true;
      } else {
        return false;
      }

    } catch (RecordNotFoundException rnf) {
      return false;
    }
  }

  private void sendEmail(String username) throws AppException, InformationalException {

    // The password is reset before the message is built, because the message carries the new
    // password.
    String newPassword = publicUserSecurity.resetPasswordForAccount(username);

    SMTPMessage emailMessge = resetPasswordEmailStrategy
      .getResetPasswordMessage(
        citizenWorkspaceAccountManager.readAccountBy(username), newPassword);

    emailUtility.sendMail(emailMessge,
      citizenWorkspaceAccountInfo.getUserFullName());
  }

  /**
   * Validates the user name.
   *
   * @param username The user name.
   *
   * @return True, if the username is valid
   *
   * @throws AppException
   * @throws InformationalException
   */

  private boolean isValidAccount(String username)
    throws AppException, InformationalException {

    if(securityHelper.isValidUser(username)){
      return true;
    }else{
      return false;
    }
  }
}
