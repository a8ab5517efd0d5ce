// Stand-in for the platform's authentication log.
package norvora.util.internal.security.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.AuthenticationLogDtls;

public interface AuthenticationLog {

  void insert(AuthenticationLogDtls details) throws AppException, InformationalException;
}
