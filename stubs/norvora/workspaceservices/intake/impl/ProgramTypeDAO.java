// Stand-in for the DAO of program types (table ProgramType).
package norvora.workspaceservices.intake.impl;

import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class ProgramTypeDAO {

  public ProgramType get(Long id) {
    return new ProgramType(Rows.get("ProgramType", "programTypeID", id));
  }

  /** The active program type of that reference, or null. */
  public ProgramType readActiveByReference(String reference) {
    return RowEntity.first(ProgramType::new, "SELECT * FROM ProgramType WHERE programTypeReference=? AND recordStatus=?",
      reference, RECORDSTATUS.NORMAL);
  }
}
