// Stand-in for the DAO of program office service area links (table ProgramOfficeServiceAreaLink).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.util.impl.RowEntity;

public class ProgramOfficeServiceAreaLinkDAO {

  private static final String ACTIVE = "SELECT * FROM ProgramOfficeServiceAreaLink WHERE recordStatus=? ";

  public List<ProgramOfficeServiceAreaLink> listActive() {
    return RowEntity.list(ProgramOfficeServiceAreaLink::new, ACTIVE + "ORDER BY programOfficeServiceAreaLinkID",
      RECORDSTATUS.NORMAL);
  }

  public List<ProgramOfficeServiceAreaLink> listActiveByProgramType(ProgramType programType) {
    return RowEntity.list(ProgramOfficeServiceAreaLink::new, ACTIVE + "AND programTypeID=?"
      + " ORDER BY programOfficeServiceAreaLinkID", RECORDSTATUS.NORMAL, programType.getID());
  }
}
