// Stand-in for the DAO of life event categories (table LifeEventCategory).
package norvora.citizen.lifeeventbroker.impl;

import java.util.List;
import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.util.impl.RowEntity;

public class LifeEventCategoryDAO {

  public List<LifeEventCategory> listActive() {
    return RowEntity.list(LifeEventCategory::new, "SELECT * FROM LifeEventCategory WHERE recordStatus=?"
      + " ORDER BY displayOrder, lifeEventCategoryID", RECORDSTATUS.NORMAL);
  }
}
