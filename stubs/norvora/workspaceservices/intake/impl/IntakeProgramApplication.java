// Stand-in for the application for one program within an intake application (table IntakeProgramApplication;
// cases made from it in IntakeProgramApplicationCase).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class IntakeProgramApplication extends RowEntity {

  public IntakeProgramApplication(Map<String, Object> row) {
    super("IntakeProgramApplication", "intakeProgramApplicationID", row);
  }

  public ProgramType getProgramType() {
    return new ProgramTypeDAO().get(lng("programTypeID"));
  }

  public IntakeApplication getIntakeApplication() {
    return new IntakeApplicationDAO().get(lng("intakeApplicationID"));
  }

  public String getEnteredByUser() {
    return getIntakeApplication().getEnteredByUser();
  }

  public DateTime getSubmittedDateTime() {
    return dateTime("submittedDateTime");
  }

  public IntakeProgramApplicationStatusEntry getLifecycleState() {
    return IntakeProgramApplicationStatusEntry.get(str("status"));
  }

  /** The open withdrawal request of this program application, or null. */
  public WithdrawalRequest getOpenWithdrawalRequest() {
    return first(WithdrawalRequest::new, "SELECT * FROM WithdrawalRequest WHERE intakeProgramApplicationID=?"
      + " AND status=? ORDER BY withdrawalRequestID", getID(), WithdrawalRequest.OPEN);
  }

  public List<Long> listAssociatedCases() {
    return Rows.list("SELECT caseID FROM IntakeProgramApplicationCase WHERE intakeProgramApplicationID=?"
      + " ORDER BY caseID", getID()).stream().map(r -> Rows.lng(r, "caseID")).collect(Collectors.toList());
  }
}
