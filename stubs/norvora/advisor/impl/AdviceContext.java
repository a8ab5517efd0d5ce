// Stand-in for an advice context resolved for parameters: the configuration's advice items (table
// AdviceItem) that apply, their texts with {name} replaced by the parameter values.
package norvora.advisor.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import norvora.workspaceservices.util.impl.Rows;

public class AdviceContext {

  final String name;
  final List<String[]> advice = new ArrayList<>();

  AdviceContext(AdviceContextConfiguration configuration, List<Parameter> parameters) {
    name = configuration.getName();
    for (Map<String, Object> row : Rows.list("SELECT * FROM AdviceItem WHERE adviceContextConfigurationID=?"
      + " ORDER BY displayOrder, adviceItemID", configuration.getID())) {
      String only = Rows.str(row, "parameterName");
      boolean applies = only.isEmpty();
      String title = Rows.str(row, "title");
      String text = Rows.str(row, "text");
      for (Parameter p : parameters) {
        applies |= p.getName().equals(only) && p.getValue().equals(Rows.str(row, "parameterValue"));
        title = title.replace("{" + p.getName() + "}", p.getValue());
        text = text.replace("{" + p.getName() + "}", p.getValue());
      }
      if (applies) {
        advice.add(new String[] {title, text});
      }
    }
  }
}
