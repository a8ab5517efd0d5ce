// Stand-in for the DAO of life events (table LifeEvent).
package norvora.citizen.lifeeventbroker.impl;

import java.util.List;
import norvora.datastore.impl.Entity;
import norvora.util.persistence.ReaderDAO;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class LifeEventDAO implements ReaderDAO<Long, LifeEvent> {

  @Override
  public LifeEvent get(Long id) {
    return new LifeEvent(Rows.get("LifeEvent", "lifeEventID", id));
  }

  /** The life event working on that data store root, or null. */
  public LifeEvent readLifeEventByWorkingData(Entity workingData) {
    return RowEntity.first(LifeEvent::new, "SELECT * FROM LifeEvent WHERE workingData=?", workingData.getUniqueID());
  }

  /** The user's submitted life events, latest first. */
  public List<LifeEvent> listSubmittedForUser(String userName) {
    return RowEntity.list(LifeEvent::new, "SELECT * FROM LifeEvent WHERE userName=? AND lifeEventState IS NOT NULL"
      + " ORDER BY submittedDate DESC, lifeEventID DESC", userName);
  }
}
