// Stand-in for the named key of an advice context (table AdviceContextKey).
package norvora.advisor.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class AdviceContextKey extends RowEntity {

  public AdviceContextKey(Map<String, Object> row) {
    super("AdviceContextKey", "adviceContextKeyID", row);
  }

  public AdviceContextConfiguration getAdviceContextConfiguration() {
    return new AdviceContextConfiguration(Rows.get("AdviceContextConfiguration", "adviceContextConfigurationID",
      lng("adviceContextConfigurationID")));
  }
}
