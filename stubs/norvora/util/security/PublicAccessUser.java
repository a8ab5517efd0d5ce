// Stand-in for the platform's public access security contract an application implements.
package norvora.util.security;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface PublicAccessUser {

  /** The login result code ("SUCCESS" or a failure code) for the user and password. */
  String authenticate(String userName, char[] password, String userType) throws AppException, InformationalException;

  /** The registered user name behind an alternate login id, or null when there is none. */
  String getRegisteredUserName(String alternateLoginID) throws AppException, InformationalException;
}
