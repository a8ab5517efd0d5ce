/*
 * Names of the logon page fields that hold the user name and the password.
 */
package norvora.citizenworkspace.security.impl;

public class AuthenticationControllerConst {

  static final String USER_NAME = "username"; //$NON-NLS-1$

  static final String USER_PASSWORD = "password"; //$NON-NLS-1$

}
