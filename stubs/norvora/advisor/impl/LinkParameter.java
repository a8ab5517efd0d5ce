// Stand-in for the link of a parameter to an advisor link (table LinkParameter).
package norvora.advisor.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class LinkParameter extends RowEntity {

  public LinkParameter(Map<String, Object> row) {
    super("LinkParameter", "linkParameterID", row);
  }

  public void setLink(Link link) {
    set("linkID", link.getID());
  }

  public void setParameter(Parameter parameter) {
    set("parameterID", parameter.getID());
  }

  public Parameter getParameter() {
    return new ParameterDAO().get(lng("parameterID"));
  }
}
