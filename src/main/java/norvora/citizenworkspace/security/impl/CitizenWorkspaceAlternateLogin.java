package norvora.citizenworkspace.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This class provides alternative functionality for the public user login,
 * mapping a login id to the registered username.
 */
public abstract class CitizenWorkspaceAlternateLogin {

  /**
   * Returns the registered username for the given login id.
   *
   * @param loginId the login id entered by the user
   * @return <code>String</code> representing the registered username, or
   *         null by default
   *
   * @throws AppException
   *           Generic applications exception
   * @throws InformationalException
   *           Generic informational message from the server
   */
  public String getRegisteredUsername(String loginId)
      throws AppException, InformationalException {
    // The default returns null, which keeps the entered username.
    return null;
  }

}
