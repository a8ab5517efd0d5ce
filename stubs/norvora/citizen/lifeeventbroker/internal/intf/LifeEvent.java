// Stand-in for the life event entity (table LifeEvent).
package norvora.citizen.lifeeventbroker.internal.intf;

import java.util.Map;
import norvora.citizen.lifeeventbroker.internal.struct.LifeEventDtls;
import norvora.citizen.lifeeventbroker.internal.struct.LifeEventKey;
import norvora.citizen.lifeeventbroker.internal.struct.ReadByWorkingData;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.util.impl.Rows;
import norvora.util.internal.Sql;

public class LifeEvent {

  public LifeEventDtls readByWorkingData(ReadByWorkingData key) {
    NotFoundIndicator notFound = new NotFoundIndicator();
    LifeEventDtls dtls = readByWorkingData(notFound, key);
    if (notFound.isNotFound()) {
      throw new RecordNotFoundException("LifeEvent of working data " + key.workingData);
    }
    return dtls;
  }

  public LifeEventDtls readByWorkingData(NotFoundIndicator notFound, ReadByWorkingData key) {
    Map<String, Object> row = Rows.first("SELECT * FROM LifeEvent WHERE workingData=?", key.workingData);
    notFound.setNotFound(row == null);
    return row == null ? null : Rows.fill(new LifeEventDtls(), row);
  }

  public void remove(LifeEventKey key) {
    if (Sql.update("DELETE FROM LifeEvent WHERE lifeEventID=?", key.lifeEventID) == 0) {
      throw new RecordNotFoundException("LifeEvent " + key.lifeEventID);
    }
  }
}
