// Stand-in for the integrated case configuration DAO.
package norvora.piwrapper.caseconfiguration.impl;

import norvora.piwrapper.impl.Row;

public class AdminIntegratedCaseDAO {

  public AdminIntegratedCase get(Long id) {
    return Row.get(AdminIntegratedCase::new, id);
  }
}
