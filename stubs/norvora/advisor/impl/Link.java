// Stand-in for an advisor link: text, target page and how it opens (table AdvisorLink).
package norvora.advisor.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class Link extends RowEntity {

  public Link(Map<String, Object> row) {
    super("AdvisorLink", "linkID", row);
  }

  public String getName() {
    return str("name");
  }

  public void setName(String name) {
    set("name", name);
  }

  public String getTarget() {
    return str("target");
  }

  public void setTarget(String target) {
    set("target", target);
  }

  public boolean isModal() {
    return bool("modal");
  }

  public void setModal(boolean modal) {
    set("modal", modal);
  }

  public boolean isExternal() {
    return bool("external");
  }
}
