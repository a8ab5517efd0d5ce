// Stand-in for the configuration of an advice context: its advice items (table AdviceContextConfiguration).
package norvora.advisor.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class AdviceContextConfiguration extends RowEntity {

  public AdviceContextConfiguration(Map<String, Object> row) {
    super("AdviceContextConfiguration", "adviceContextConfigurationID", row);
  }

  /** The parameters of a "name=value,name=value" text, not stored. */
  public List<Parameter> getParametersForContext(String parameters, AdviceContextKey key) {
    List<Parameter> list = new ArrayList<>();
    for (String pair : parameters == null ? new String[0] : parameters.split("[,&]")) {
      String[] nv = pair.split("=", 2);
      if (!nv[0].trim().isEmpty()) {
        Parameter parameter = new Parameter(null);
        parameter.setName(nv[0].trim());
        parameter.setValue(nv.length > 1 ? nv[1].trim() : "");
        list.add(parameter);
      }
    }
    return list;
  }

  String getName() {
    return str("name");
  }
}
