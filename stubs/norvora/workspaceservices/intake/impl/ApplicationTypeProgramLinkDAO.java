// Stand-in for the DAO of application type to program type links (table ApplicationTypeProgramLink).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.util.impl.RowEntity;

public class ApplicationTypeProgramLinkDAO {

  public List<ApplicationTypeProgramLink> listActiveByProgramType(ProgramType programType) {
    return RowEntity.list(ApplicationTypeProgramLink::new, "SELECT * FROM ApplicationTypeProgramLink"
      + " WHERE programTypeID=? AND recordStatus=? ORDER BY displayOrder, applicationTypeProgramLinkID",
      programType.getID(), RECORDSTATUS.NORMAL);
  }
}
