package norvora.citizenworkspace.security.impl;

import norvora.core.sl.entity.struct.ExternalUserDtls;
import norvora.core.sl.impl.PublicAccessSecurity;

/**
 * Public facade class for norvora.core.sl.impl.PublicAccessSecurity.
 */
class PublicAccessSecurityHelper extends PublicAccessSecurity {

  /**
   * Method provides shortcut access to the protected PublicAccessSecurity method
   * of the same name.
   *
   * @param externalUserDtls
   * @return Null if passes access restrictions. A string code indicating an error otherwise.
   */
  String checkAccessRestrictions(
    final ExternalUserDtls externalUserDtls) {

    // Null means the account passed the access restrictions; any other value is a status code that
    // callers return as the login result.
    return internalAuthenticate(externalUserDtls);
  }

  /**
   * Method provides shortcut access to the protected PublicAccessSecurity method
   * of the same name.
   *
   * Compare a known password to that entered by the user in a
   * database upgrade safe way.
   *
   * @param enteredPassword
   *            - the password entered by the user
   * @param knownPassword
   *            - the password known by the system
   *
   * @return true if the passwords match; false otherwise
   */
  boolean comparePasswordWithKnownPassword(
    String enteredPassword,
    String knownPassword) {

    // Exposed because comparePassword is protected in PublicAccessSecurity; the entered password
    // is the first argument and the stored one the second.
    return comparePassword(enteredPassword, knownPassword);
  }

}
