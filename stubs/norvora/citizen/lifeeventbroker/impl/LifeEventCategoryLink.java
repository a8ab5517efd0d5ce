// Stand-in for the link of a life event type to a category (table LifeEventCategoryLink).
package norvora.citizen.lifeeventbroker.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class LifeEventCategoryLink extends RowEntity {

  public LifeEventCategoryLink(Map<String, Object> row) {
    super("LifeEventCategoryLink", "lifeEventCategoryLinkID", row);
  }

  public LifeEventCategory getLifeEventCategory() {
    return new LifeEventCategory(Rows.get("LifeEventCategory", "lifeEventCategoryID", lng("lifeEventCategoryID")));
  }

  public Short getDisplayOrder() {
    return (short) lng("displayOrder");
  }
}
