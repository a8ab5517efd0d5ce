package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.security.PublicAccessUser;

/**
 * Public access security of the citizen workspace: passwords are checked by the password
 * strategy, alternate login ids resolved by the configured alternate login.
 */
public class CitizenWorkspacePublicAccessSecurity implements PublicAccessUser {

  @Inject
  private AuthenticateWithPasswordStrategy authenticateWithPasswordStrategy;

  @Override
  public String authenticate(String userName, char[] password, String userType)
    throws AppException, InformationalException {
    // The user type plays no part in the check. The password is passed to the strategy as a
    // String.
    return authenticateWithPasswordStrategy.authenticate(userName, new String(password));
  }

  @Override
  public String getRegisteredUserName(String alternateLoginID)
    throws AppException, InformationalException {
    final CitizenWorkspaceAlternateLogin alternateLogin =
      CitizenWorkspaceAlternateLoginFactory.newInstance();
    // When the factory gives no alternate login, no registered user name is found and null is
    // returned.
    return alternateLogin == null ? null : alternateLogin.getRegisteredUsername(alternateLoginID);
  }
}
