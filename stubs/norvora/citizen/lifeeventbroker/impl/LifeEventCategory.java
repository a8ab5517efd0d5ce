// Stand-in for a category of life event types (table LifeEventCategory, types in LifeEventCategoryLink).
package norvora.citizen.lifeeventbroker.impl;

import java.util.List;
import java.util.Map;
import norvora.advisor.impl.Image;
import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.util.impl.RowEntity;

public class LifeEventCategory extends RowEntity {

  public LifeEventCategory(Map<String, Object> row) {
    super("LifeEventCategory", "lifeEventCategoryID", row);
  }

  public LocalizableText getName() {
    return new LocalizableText(str("name"));
  }

  public LocalizableText getDescription() {
    return new LocalizableText(str("description"));
  }

  public Image getImage() {
    return Image.of(lng("imageID"));
  }

  public int getDisplayOrder() {
    return (int) lng("displayOrder");
  }

  /** The active types linked to the category, in link display order. */
  public List<LifeEventType> listAssociatedTypes() {
    return list(LifeEventType::new, "SELECT t.* FROM LifeEventType t JOIN LifeEventCategoryLink l"
      + " ON l.lifeEventTypeID=t.lifeEventTypeID WHERE l.lifeEventCategoryID=? AND l.recordStatus=?"
      + " AND t.recordStatus=? ORDER BY l.displayOrder, t.lifeEventTypeID", getID(), RECORDSTATUS.NORMAL,
      RECORDSTATUS.NORMAL);
  }
}
