package norvora.citizenworkspace.authentication.impl;

import java.util.List;

import norvora.citizenworkspace.configuration.impl.AuthenticationFactor;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.authentication.impl.Factor;

/**
 * Second factor authentication of citizen workspace users. No store of second factor answers
 * exists here, so no factor asks a challenge and no set of factors verifies; a binding to a
 * subclass connects a factor service.
 */
public class CWAuthenticator {

  /** The challenge to show for the factor, or null when the factor has none. */
  public String generateChallenge(CitizenWorkspaceAccountInfo accountInfo,
    AuthenticationFactor authenticationFactor) throws AppException, InformationalException {
    return null;
  }

  /** Whether the factors the user entered prove the user's identity. */
  public boolean authenticate(CitizenWorkspaceAccountInfo accountInfo, List<Factor> factors)
    throws AppException, InformationalException {
    return false;
  }
}
