// Stand-in for the DAO of life event category links (table LifeEventCategoryLink).
package norvora.citizen.lifeeventbroker.impl;

import java.util.List;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.workspaceservices.util.impl.RowEntity;

public class LifeEventCategoryLinkDAO {

  public List<LifeEventCategoryLink> searchByLifeEventTypeAndStatus(LifeEventType type, RECORDSTATUSEntry status) {
    return RowEntity.list(LifeEventCategoryLink::new, "SELECT * FROM LifeEventCategoryLink WHERE lifeEventTypeID=?"
      + " AND recordStatus=? ORDER BY lifeEventCategoryLinkID", type.getID(), status.getCode());
  }
}
