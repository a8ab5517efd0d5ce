// Stand-in for the DAO of intake application types (table IntakeApplicationType).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class IntakeApplicationTypeDAO {

  private static final String ACTIVE = "SELECT * FROM IntakeApplicationType WHERE recordStatus=? ";

  public IntakeApplicationType get(Long id) {
    return new IntakeApplicationType(Rows.get("IntakeApplicationType", "intakeApplicationTypeID", id));
  }

  public List<IntakeApplicationType> listActive() {
    return RowEntity.list(IntakeApplicationType::new, ACTIVE + "ORDER BY displayOrder, intakeApplicationTypeID",
      RECORDSTATUS.NORMAL);
  }

  public List<IntakeApplicationType> listActiveByIntakeScriptID(String scriptID) {
    return RowEntity.list(IntakeApplicationType::new, ACTIVE + "AND intakeScriptID=? ORDER BY displayOrder",
      RECORDSTATUS.NORMAL, scriptID);
  }

  public List<IntakeApplicationType> listActiveBySubmissionScriptID(String scriptID) {
    return RowEntity.list(IntakeApplicationType::new, ACTIVE + "AND submissionScriptID=? ORDER BY displayOrder",
      RECORDSTATUS.NORMAL, scriptID);
  }
}
