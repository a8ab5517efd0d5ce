// Stand-in for the activity DAO.
package norvora.piwrapper.activity.impl;

import norvora.piwrapper.impl.Row;

public class ActivityDAO {

  public Activity get(Long id) {
    return Row.get(Activity::new, id);
  }
}
