// Stand-in for the DAO of advisor links (table AdvisorLink).
package norvora.advisor.impl;

import norvora.workspaceservices.util.impl.Rows;

public class LinkDAO {

  public Link newInstance() {
    return new Link(null);
  }

  public Link get(Long id) {
    return new Link(Rows.get("AdvisorLink", "linkID", id));
  }
}
