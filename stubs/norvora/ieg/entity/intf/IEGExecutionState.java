// Stand-in for the script execution state entity (table IEGExecutionState).
package norvora.ieg.entity.intf;

import java.util.List;
import norvora.ieg.entity.struct.IEGExecutionStateDtls;
import norvora.ieg.entity.struct.IEGExecutionStateKey;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;

public class IEGExecutionState {

  public IEGExecutionStateDtls read(IEGExecutionStateKey key) {
    List<Object[]> rows = Sql.query("SELECT scriptCompleted FROM IEGExecutionState WHERE executionID = ?",
      key.executionID);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException("IEGExecutionState " + key.executionID);
    }
    IEGExecutionStateDtls dtls = new IEGExecutionStateDtls();
    dtls.scriptCompleted = ((Number) rows.get(0)[0]).intValue() == 1;
    return dtls;
  }
}
