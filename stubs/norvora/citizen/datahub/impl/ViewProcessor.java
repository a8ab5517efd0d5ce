// Stand-in for a data hub view processor of a context (table ViewProcessor).
package norvora.citizen.datahub.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class ViewProcessor extends RowEntity {

  public ViewProcessor(Map<String, Object> row) {
    super("ViewProcessor", "viewProcessorID", row);
  }
}
