// Stand-in for the DAO of view processors (table ViewProcessor).
package norvora.citizen.datahub.impl;

import java.util.List;
import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.util.impl.RowEntity;

public class ViewProcessorDAO {

  public List<ViewProcessor> readActiveByContext(String contextName) {
    return RowEntity.list(ViewProcessor::new, "SELECT * FROM ViewProcessor WHERE contextName=? AND recordStatus=?"
      + " ORDER BY viewProcessorID", contextName, RECORDSTATUS.NORMAL);
  }
}
