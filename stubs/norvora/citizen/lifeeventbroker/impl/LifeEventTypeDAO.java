// Stand-in for the DAO of life event types (table LifeEventType).
package norvora.citizen.lifeeventbroker.impl;

import java.util.List;
import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class LifeEventTypeDAO {

  public LifeEventType get(Long id) {
    return new LifeEventType(Rows.get("LifeEventType", "lifeEventTypeID", id));
  }

  public List<LifeEventType> listActive() {
    return RowEntity.list(LifeEventType::new, "SELECT * FROM LifeEventType WHERE recordStatus=? ORDER BY name",
      RECORDSTATUS.NORMAL);
  }
}
