package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Implemenation interface for SecurityStrategyHelper
 */
@ImplementedBy(SecurityStrategyHelperImpl.class)
public abstract class SecurityStrategyHelper {

  /**
   * Used to authenticate against the standard Citizen Workspace
   * Authentication Capability in the system.
   *
   * BADUSER -> if the user is not on the system
   * BADPWD -> if the password does not match
   * DUPUSER -> if there is more than one user with username in upper case
   * ADMIN -> if we are trying to log in as an administrator
   * LOGIN -> if correct username and password were sent
   *
   * AppException and InformationalException are returned with a custom error code
   * if additional configuration validation on the page, such as restricting certain external user type
   * of joining session data with external user data, results in an error.
   *
   * @param username User Name/Login name.
   * @param password User Password
   * @return Returns authentication result code.
   * @throws InformationalException
   * @throws AppException
   */
  public abstract String standardAuthenticate(
    final String username,
    final String password)
    throws AppException, InformationalException;

  /**
   * Used for by the actions to prefilter inputs according to an access
   * restriction both before and after an input has passed its validation steps.
   *
   * @param userName
   * @return True if access is denied, false if access is allowed.
   * @throws InformationalException
   * @throws AppException
   */
  public abstract boolean isAccessRestricted(
    final String userName)
    throws AppException, InformationalException;
}
