// Stand-in for the life event remote system link entity (table LifeEventRmtLink).
package norvora.citizen.lifeeventbroker.internal.intf;

import java.util.Map;
import norvora.citizen.lifeeventbroker.internal.struct.LifeEventRmtLinkDtls;
import norvora.citizen.lifeeventbroker.internal.struct.LifeEventRmtLinkKey;
import norvora.citizen.lifeeventbroker.internal.struct.ReadBylinkedLifeEvent;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.util.impl.Rows;
import norvora.util.internal.Sql;

public class LifeEventRmtLink {

  public LifeEventRmtLinkDtls readByLinkedLifeEventID(NotFoundIndicator notFound, ReadBylinkedLifeEvent key) {
    Map<String, Object> row = Rows.first("SELECT * FROM LifeEventRmtLink WHERE linkedLifeEventID=?"
      + " ORDER BY lifeEventRmtLinkID", key.linkedLifeEventID);
    notFound.setNotFound(row == null);
    return row == null ? null : Rows.fill(new LifeEventRmtLinkDtls(), row);
  }

  public void remove(LifeEventRmtLinkKey key) {
    if (Sql.update("DELETE FROM LifeEventRmtLink WHERE lifeEventRmtLinkID=?", key.lifeEventRmtLinkID) == 0) {
      throw new RecordNotFoundException("LifeEventRmtLink " + key.lifeEventRmtLinkID);
    }
  }
}
