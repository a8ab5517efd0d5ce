/*
 * Supplies login details and the user type for a citizen workspace session. getLoginDetails loads
 * the player session by its execution ID, reads the username and password from it, classifies the
 * username through getUserType, encrypts the password and then calls removePassword on the
 * session. getSPMUserType classifies the current transaction user as STANDARD, LINKED, GENERATED
 * or PUBLIC. The constructor fills the injected fields through the global Guice injector.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.IntakeClientTypeEntry;
import norvora.citizenworkspace.facade.struct.LoginDetails;
import norvora.citizenworkspace.facade.struct.LoginDetailsKey;
import norvora.citizenworkspace.facade.struct.SPMUserType;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.citizenworkspace.util.internal.impl.EncryptionUtilWrapper;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;

/**
 * Facade of the UserLogin
 */
public class UserLogin extends norvora.citizenworkspace.facade.base.UserLogin {

  @Inject
  private CitizenSession citizenSession;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private SecurityHelper securityHelper;

  public UserLogin() {
    // Fields stay null until this member injection runs, so instances need this constructor before
    // any method is called.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public LoginDetails getLoginDetails(LoginDetailsKey key)
    throws AppException, InformationalException {

    LoginDetails details = new LoginDetails();

    citizenSession.loadSession(key.playerExecutionID);
    details.username = citizenSession.getUsername();
    details.usertype = getUserType(details.username);

    String password = citizenSession.getPassword();
    // The password is read and encrypted before removePassword runs; swapping the two steps would
    // encrypt whatever the session returns after removal.
    details.password = EncryptionUtilWrapper.encryptDBPassword(password);

    citizenSession.removePassword();
    return details;
  }

  /**
   * Get the user type from the supplied username
   * and return to the client
   */
  private String getUserType(String username)
    throws AppException, InformationalException {
    String userType;
    // The configured default username uses the public included-user setting, and a generated
    // account uses the anonymous one. Either setting falls back to EXTERNAL when unset, and every
    // other username is EXTERNAL.
    if (username.equals(
      Configuration.getProperty(EnvVars.ENV_CW_DEFAULT_USERNAME))) {
      // Public username
      userType = Configuration
        .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_PUBLIC_INCLUDED_USER);
      if (userType == null) {
        userType = "EXTERNAL";
      }
    } else if (citizenWorkspaceAccountManager.isGeneratedAccount(username)) {
      // Anonymous username
      userType = Configuration
        .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_ANON_INCLUDED_USER);
      if (userType == null) {
        userType = "EXTERNAL";
      }

    } else {
      userType = "EXTERNAL";
    }
    return userType;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SPMUserType getSPMUserType() throws AppException, InformationalException {
      String transactionUsername = TransactionInfo.getProgramUser();
      String userTypeStr = null;

      IntakeClientTypeEntry cwUserType = securityHelper.getCWUserType(transactionUsername);

      // NORMAL and LINKED are checked before the generated-account test, so a generated account
      // whose type is NORMAL reports STANDARD. Any user matching no branch is PUBLIC.
      if (IntakeClientTypeEntry.NORMAL.equals(cwUserType)) {
        userTypeStr = "STANDARD";
      } else if (IntakeClientTypeEntry.LINKED.equals(cwUserType)) {
        userTypeStr = "LINKED";
      } else if (citizenWorkspaceAccountManager.isGeneratedAccount(transactionUsername)) {
        userTypeStr = "GENERATED";
      } else {
        userTypeStr = "PUBLIC";
      }
      SPMUserType spm = new SPMUserType();
      spm.description = userTypeStr;
      return spm;
  }
}
