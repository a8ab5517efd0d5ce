package norvora.citizenworkspace.security.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.util.internal.impl.LogHelper;
import norvora.codetable.impl.EXTERNALUSERTYPEEntry;
import norvora.core.impl.EnvVars;
import norvora.core.sl.entity.fact.ExternalUserFactory;
import norvora.core.sl.entity.intf.ExternalUser;
import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.entity.struct.ExternalUserDtlsList;
import norvora.core.sl.entity.struct.ExternalUserKey;
import norvora.core.sl.entity.struct.UpperUserNameKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;

/**
 * This class implements the security methods for the login processing in
 * the portal.
 */
public class SecurityStrategyHelperImpl extends SecurityStrategyHelper {

  @Inject
  PublicAccessSecurityHelper publicAccessSecurity;

  @Inject
  private LogHelper logHelper;

  /**
   * Injection in the constructor also fills publicAccessSecurity and logHelper when the class is
   * created without Guice.
   */
  protected SecurityStrategyHelperImpl() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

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
   * Any AppException or InformationalException raised while authenticating
   * is reported as BADPWD.
   *
   * @param username User Name/Login name.
   * @param password User Password
   * @return Returns authentication result code.
   * @throws InformationalException
   * @throws AppException
   */
  @Override
  public String standardAuthenticate(
    final String username,
    final String password)
    throws AppException, InformationalException {

    String retval = null;

    try {
      // Exceptions are folded into BADPWD so the caller cannot tell missing or restricted accounts
      // from a wrong password.
      retval = standardAuthenticateInternal(username, password);
    } catch (AppException ex) {

      return "BADPWD";
    } catch (InformationalException ex) {

      return "BADPWD";
    }

    return retval;
  }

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
  String standardAuthenticateInternal(
    final String username,
    final String password)
    throws AppException, InformationalException {

    String userName = username;

    ExternalUserDtls externalUserDetails = getExternalUserDetails(userName);

    // A null here covers both a missing user and an ambiguous case-insensitive match, and both are
    // reported as BADPWD.
    if (externalUserDetails == null) {

      // Return this indicating that the user has entered a wrong user name/password
      // Information disclosure should not be done here by returning BADUSER
      return "BADPWD";
    }

    boolean caseSensitiveUsernames =
      Configuration.getBooleanProperty(EnvVars.ENV_EXTERNAL_USERNAMES_CASE_SENSITIVE);

    if (!caseSensitiveUsernames) {
      // With case-insensitive usernames the stored spelling is used, so "JSMITH" typed at login
      // authenticates as the stored "jsmith".
      userName = externalUserDetails.userName;
    }

    String externalType = externalUserDetails.type;

    String userType = getUserType(externalType);

    // Only PUBLIC and GENERATED types map to a configured user type; every other type yields an
    // empty string and falls back to EXTERNAL.
    if (StringHelper.isEmpty(userType)) {
      userType = "EXTERNAL";
    }

    // Check to see if user is the public user.

    if (!userName.equals(Configuration
      .getProperty(EnvVars.ENV_CW_DEFAULT_USERNAME))) {

      // All users apart from the public use the generic authenticate mehtod
      return publicAccessSecurity.authenticate(userName, password
        .toCharArray(), userType);
    }

    // Otherwise do a server password security compatible check here for the public user.

    String status = null;
    // Only the default public user reaches this point; its check is done locally instead of
    // through authenticate.
    ExternalUser externalUserObj = ExternalUserFactory.newInstance();
    ExternalUserKey externalUserKey = new ExternalUserKey();
    ExternalUserDtls externalUserDtls = null;

    externalUserKey.userName = userName;

    try {
      externalUserDtls = getExternalUserDetails(userName);
    } catch (RecordNotFoundException ex) {

      status = "BADUSER";

      return status;
    }

    // Access restrictions are checked before the password, so a restricted account returns its
    // status code without a password comparison or a failure count.
    status = publicAccessSecurity.checkAccessRestrictions(externalUserDtls);

    if (status != null) {
      return status;
    }

    if (!publicAccessSecurity.upgradeSafePasswordValidation(userName,
      externalUserDtls.password, password)) {

      // The record is read again before incrementing, so the failure count is based on the latest
      // stored value.
      try {
        externalUserDtls = getExternalUserDetails(userName);
      } catch (RecordNotFoundException ex) {

        status = "BADUSER";

        return status;
      }

      externalUserDtls.loginFailures++;
      // This write uses the exact-username key even when the record was found case-insensitively.
      externalUserObj.modify(externalUserKey, externalUserDtls);

      logHelper.securityViolation(
        LogHelper.CitizenWorkspaceLoggable.PUBLIC_CITIZEN_BAD_PASSWORD, null);

      return "BADPWD";

    }

    status = "LOGIN";

    // A success clears the failure count unless the public-user update is switched off by
    // configuration.
    updateExternalUserLastSuccessLogin(externalUserObj, externalUserKey,
      externalUserDtls);

    return status;
  }

  /**
   * Resets the login failures and records the last successful login, unless
   * this is disabled for the public user.
   *
   * @param externalUserObj
   * @param externalUserKey
   * @param externalUserDtls
   * @throws AppException
   * @throws InformationalException
   */
  protected void updateExternalUserLastSuccessLogin(
    final ExternalUser externalUserObj,
    final ExternalUserKey externalUserKey,
    final ExternalUserDtls externalUserDtls)
    throws AppException,
      InformationalException {

    // The skip applies only to the default public user and only when the disable property is true;
    // all other users are always updated.
    boolean publicUserLastLoginUpdateDisabled = externalUserKey.userName
      .equals(Configuration.getProperty(EnvVars.ENV_CW_DEFAULT_USERNAME))
      && Configuration.getBooleanProperty(EnvVars.ENV_CW_PUBLIC_USER_LAST_LOGIN_UPDATE_DISABLED);

    if (!publicUserLastLoginUpdateDisabled) {

      externalUserDtls.loginFailures = 0;
      externalUserDtls.lastSuccessLogin = DateTime.getCurrentDateTime();
      externalUserObj.modify(externalUserKey, externalUserDtls);
    }
  }

  /**
   * Returns the user's type.
   * @param externalType User's type.
   * @return user's type.
   */
  private String getUserType(
    String externalType) {

    // Unknown types return this empty string, which the caller replaces with EXTERNAL.
    String returnType = new String();

    if (externalType.equals(EXTERNALUSERTYPEEntry.PUBLIC.getCode())) {

      String publicIncludedUser = Configuration
        .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_PUBLIC_INCLUDED_USER);

      // A missing property defaults to EXTERNAL, so a type is always returned for these user
      // types.
      if (publicIncludedUser == null) {
        publicIncludedUser = "EXTERNAL";
      }
      returnType = publicIncludedUser;

    } else if (externalType.equals(EXTERNALUSERTYPEEntry.GENERATED.getCode())) {

      String anonymousIncludedUser = Configuration
        .getProperty(EnvVars.ENV_CITIZEN_ACCOUNT_ANON_INCLUDED_USER);

      if (anonymousIncludedUser == null) {
        anonymousIncludedUser = "EXTERNAL";
      }
      returnType = anonymousIncludedUser;
    }

    return returnType;
  }

  /**
   * @param username
   * @return True if access is denied, false if access is allowed.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public boolean isAccessRestricted(
    final String username)
    throws AppException, InformationalException {

    String status = null;
    ExternalUserFactory.newInstance();
    ExternalUserKey externalUserKey = new ExternalUserKey();
    ExternalUserDtls externalUserDtls = null;

    externalUserKey.userName = username;

    // This reads by the exact username only, even when usernames are configured as
    // case-insensitive.
    try {
      externalUserDtls = ExternalUserFactory.newInstance().read(externalUserKey);
    } catch (RecordNotFoundException ex) {

      status = "BADUSER";

      // A missing user counts as restricted.
      return true;
    }

    status = publicAccessSecurity.checkAccessRestrictions(externalUserDtls);

    return status == null ? false : true;
  }

  private ExternalUserDtls getExternalUserDetails(
    final String username)
    throws AppException, InformationalException {

    ExternalUserKey externalUserKey = new ExternalUserKey();
    ExternalUserDtls externalUserDtls = null;
    UpperUserNameKey upperUserNameKey = new UpperUserNameKey();

    ExternalUser externaUserobj;

    externaUserobj = ExternalUserFactory.newInstance();
    boolean caseSensitiveUsernames =
      Configuration.getBooleanProperty(EnvVars.ENV_EXTERNAL_USERNAMES_CASE_SENSITIVE);

    if (!caseSensitiveUsernames) {

      upperUserNameKey.upperUserName = username.toUpperCase();

      ExternalUserDtlsList externalUsers = externaUserobj
        .searchByUpperUserName(upperUserNameKey);

      // Only exactly one case-insensitive match is accepted; zero or several matches fall through
      // to the exact-name read below.
      if (1 == externalUsers.dtls.size()) {
        externalUserDtls = (ExternalUserDtls) externalUsers.dtls.item(0);

        return externalUserDtls;

      }
    }

    externalUserKey.userName = username;

    try {
      // A missing record returns null instead of throwing, and callers treat null as a bad
      // password.
      externalUserDtls = ExternalUserFactory.newInstance().read(externalUserKey);
    } catch (RecordNotFoundException ex) {
      // Catch this exception here as later where ExternalUserDtls is returned
      // all the exceptions that occur is related to the provided userName
      // and password pair.
    }

    return externalUserDtls;
  }

}
