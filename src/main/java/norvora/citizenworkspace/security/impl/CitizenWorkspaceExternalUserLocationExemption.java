package norvora.citizenworkspace.security.impl;

import norvora.core.impl.ExternalUserLocationExemption;

/**
 * Exempts citizen workspace external users from location based security.
 */
public class CitizenWorkspaceExternalUserLocationExemption
  implements ExternalUserLocationExemption {
}
