// Stand-in for the integrated case configuration wrapper: a row of the AdminIntegratedCase table.
package norvora.piwrapper.caseconfiguration.impl;

import norvora.piwrapper.impl.Row;

public class AdminIntegratedCase extends Row {

  public AdminIntegratedCase() {
    super("AdminIntegratedCase", "adminIntegratedCaseID");
  }

  public boolean showInCitizenWorkspaceInd() {
    return bool("showInCitizenWorkspaceInd");
  }
}
