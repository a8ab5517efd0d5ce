// Stand-in for the application case DAO.
package norvora.commonintake.impl;

import norvora.piwrapper.impl.Row;

public class ApplicationCaseDAO {

  public ApplicationCase get(Long id) {
    return Row.get(ApplicationCase::new, id);
  }
}
