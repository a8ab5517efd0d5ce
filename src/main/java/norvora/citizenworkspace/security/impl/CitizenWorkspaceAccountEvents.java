package norvora.citizenworkspace.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Events raised on citizen workspace accounts. The methods do nothing here; a binding to a subclass
 * adds behaviour.
 */
public class CitizenWorkspaceAccountEvents {

  /**
   * Raised after the details of a new account are validated and before it is created.
   */
  public void preCreateAccountEvents(CreateAccountDetails details)
    throws AppException, InformationalException {
  }

  /**
   * Given the user name and the new password when a password changes.
   */
  public void passwordChangedEvent(String userName, String password)
    throws AppException, InformationalException {
  }

  /**
   * Given the user name and the new password when a password is reset.
   */
  public void passwordResetEvent(String userName, String password)
    throws AppException, InformationalException {
  }
}
