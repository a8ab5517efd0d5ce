// Stand-in for a life event type: its name and data store schema (table LifeEventType).
package norvora.citizen.lifeeventbroker.impl;

import java.util.Map;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.LIFEEVENTSCONTEXTTYPEEntry;
import norvora.workspaceservices.util.impl.RowEntity;

public class LifeEventType extends RowEntity {

  public LifeEventType(Map<String, Object> row) {
    super("LifeEventType", "lifeEventTypeID", row);
  }

  public String getName() {
    return str("name");
  }

  public String getSchema() {
    return str("schema");
  }

  /** The active context of the type for that context type, or null. */
  public LifeEventContext getLifeEventForContext(LIFEEVENTSCONTEXTTYPEEntry contextType) {
    return first(LifeEventContext::new, "SELECT * FROM LifeEventContext WHERE lifeEventTypeID=? AND contextType=?"
      + " AND recordStatus=? ORDER BY lifeEventContextID", getID(), contextType.getCode(), RECORDSTATUS.NORMAL);
  }

  /** The type's first active context, or null. */
  public LifeEventContext getLifeEventForType() {
    return first(LifeEventContext::new, "SELECT * FROM LifeEventContext WHERE lifeEventTypeID=? AND recordStatus=?"
      + " ORDER BY lifeEventContextID", getID(), RECORDSTATUS.NORMAL);
  }
}
