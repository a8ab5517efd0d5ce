// Stand-in for the DAO of advisor parameters (table AdvisorParameter).
package norvora.advisor.impl;

import norvora.workspaceservices.util.impl.Rows;

public class ParameterDAO {

  public Parameter newInstance() {
    return new Parameter(null);
  }

  public Parameter get(Long id) {
    return new Parameter(Rows.get("AdvisorParameter", "parameterID", id));
  }
}
