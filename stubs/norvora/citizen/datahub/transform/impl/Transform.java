// Stand-in for a data hub transform of a context into a data store schema (table DataHubTransform).
package norvora.citizen.datahub.transform.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class Transform extends RowEntity {

  public Transform(Map<String, Object> row) {
    super("DataHubTransform", "transformID", row);
  }

  public String getSchemaName() {
    return str("schemaName");
  }
}
