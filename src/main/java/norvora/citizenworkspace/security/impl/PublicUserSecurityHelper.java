/*
 * Offers a static check that refuses the configured default public user name. It logs a warning
 * before throwing a wrong-user error, so callers can stop that shared account from being used
 * where a real citizen is needed.
 */
package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.message.impl.CITIZENWORKSPACEExceptionCreator;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;

/**
 * Helper Class for PublicUserSecurity Implementation
 *
 */
public class PublicUserSecurityHelper {

  private static final char[] chars =
    new String(
      "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1324567890")
      .toCharArray();

  private static final char[] specialChars =
    new String("!$%^&*()#@").toCharArray();

  static void checkNotPublicUser(
    String userName)
    throws AppException {

    // The comparison is exact and case sensitive, and userName must be non-null because equals is
    // called on it.
    if (userName.equals(Configuration
      .getProperty(EnvVars.ENV_CW_DEFAULT_USERNAME))) {

      Trace.kTopLevelLogger
        .warn("!CitizenWorkspace - PublicUserSecurity: Attempted to log in publiccitizen. Denied!");

      throw CITIZENWORKSPACEExceptionCreator.ERR_WRONG_USER();
    }

  }

}
