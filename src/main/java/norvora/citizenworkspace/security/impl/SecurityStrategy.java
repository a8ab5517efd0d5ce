package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;
import com.google.inject.Inject;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * Defines the interface to the extension point used to provide security services
 * in the Citizen Workspace.
 */
@Deprecated
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(SecurityStrategyImpl.class)
public abstract class SecurityStrategy {

  /**
   * Servlet context property used to signal the login page is being processed
   */
  public static final String kNorvoraCWIsLoginPage =
    "com.ibm.norvora.cw.is.login.page";

  /**
   * Servlet context property used to hold all of the posted data for the login
   * page, including the password as typed by the user.
   */
  public static final String kNorvoraCWNonEncryptedPassword =
    "com.ibm.norvora.cw.non.encrypted.password";

  @Inject
  private SecurityStrategyHelper securityStrategyHelper;

  /**
   * Members are injected here because instances may be created without Guice, and authenticate
   * needs the helper.
   */
  protected SecurityStrategy() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * authenticate in the Citizen Workspace.
   *
   * User is considered authenticated on return.
   *
   * Returns :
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
   * @param userName
   *          \-- The username
   * @param password
   *          \-- The password
   * @return The login action.
   * @throws AppException
   * @throws InformationalException
   */
  public String authenticate(
    final String userName,
    final String password)
    throws AppException, InformationalException {

    // All logic lives in the helper; subclasses override authenticate to replace the standard
    // check.
    return securityStrategyHelper.standardAuthenticate(userName, password);
  }
}
