// Stand-in for the DAO of life event contexts (table LifeEventContext), ordered most popular first.
package norvora.citizen.lifeeventbroker.impl;

import java.util.List;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.LIFEEVENTSCONTEXTTYPEEntry;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class LifeEventContextDAO {

  private static final String ACTIVE = "SELECT * FROM LifeEventContext WHERE recordStatus=? ";
  private static final String ORDER = " ORDER BY popularity DESC, name, lifeEventContextID";

  public LifeEventContext get(Long id) {
    return new LifeEventContext(Rows.get("LifeEventContext", "lifeEventContextID", id));
  }

  public List<LifeEventContext> listActiveOrdered() {
    return RowEntity.list(LifeEventContext::new, ACTIVE + ORDER, RECORDSTATUS.NORMAL);
  }

  public List<LifeEventContext> listActiveOrderedForContextType(LIFEEVENTSCONTEXTTYPEEntry contextType) {
    return RowEntity.list(LifeEventContext::new, ACTIVE + "AND contextType=?" + ORDER, RECORDSTATUS.NORMAL,
      contextType.getCode());
  }
}
