// Stand-in for the DAO of link parameters (table LinkParameter).
package norvora.advisor.impl;

import java.util.List;
import norvora.workspaceservices.util.impl.RowEntity;

public class LinkParameterDAO {

  public LinkParameter newInstance() {
    return new LinkParameter(null);
  }

  public List<LinkParameter> search(Link link) {
    return RowEntity.list(LinkParameter::new, "SELECT * FROM LinkParameter WHERE linkID=? ORDER BY linkParameterID",
      link.getID());
  }
}
