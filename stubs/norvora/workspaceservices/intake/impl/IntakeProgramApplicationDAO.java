// Stand-in for the DAO of intake program applications (table IntakeProgramApplication).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class IntakeProgramApplicationDAO {

  private static final String SELECT = "SELECT p.* FROM IntakeProgramApplication p JOIN IntakeApplication a"
    + " ON a.intakeApplicationID=p.intakeApplicationID WHERE ";

  public IntakeProgramApplication get(Long id) {
    return new IntakeProgramApplication(Rows.get("IntakeProgramApplication", "intakeProgramApplicationID", id));
  }

  public List<IntakeProgramApplication> listByIntakeApplication(IntakeApplication application) {
    return RowEntity.list(IntakeProgramApplication::new, SELECT + "p.intakeApplicationID=?"
      + " ORDER BY p.intakeProgramApplicationID", application.getID());
  }

  public List<IntakeProgramApplication> listByIntakeApplicationAndStatus(IntakeApplication application,
    IntakeProgramApplicationStatusEntry status) {
    return RowEntity.list(IntakeProgramApplication::new, SELECT + "p.intakeApplicationID=? AND p.status=?"
      + " ORDER BY p.intakeProgramApplicationID", application.getID(), status.getCode());
  }

  public List<IntakeProgramApplication> listByUsernameAndStatus(String userName,
    IntakeProgramApplicationStatusEntry status) {
    return RowEntity.list(IntakeProgramApplication::new, SELECT + "a.enteredByUser=? AND p.status=?"
      + " ORDER BY p.intakeProgramApplicationID", userName, status.getCode());
  }
}
