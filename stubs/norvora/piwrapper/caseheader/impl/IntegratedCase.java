// Stand-in for the integrated case wrapper: a CaseHeader row of an integrated case.
package norvora.piwrapper.caseheader.impl;

import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCase;
import norvora.piwrapper.impl.Row;

public class IntegratedCase extends CaseHeader {

  /** The admin configuration of the case, or null if it has none. */
  public AdminIntegratedCase getAdminIntegratedCase() {
    return getAdminConfigurationID() == 0 ? null
      : Row.get(AdminIntegratedCase::new, getAdminConfigurationID());
  }
}
