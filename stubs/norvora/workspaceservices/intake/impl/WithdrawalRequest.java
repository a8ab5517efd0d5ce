// Stand-in for a citizen's request to withdraw a program application (table WithdrawalRequest).
package norvora.workspaceservices.intake.impl;

import java.util.Map;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeApplicationMethodEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestReasonEntry;
import norvora.workspaceservices.util.impl.RowEntity;

public class WithdrawalRequest extends RowEntity {

  /** Status of a request not yet decided. */
  static final String OPEN = "OPEN";

  public WithdrawalRequest(Map<String, Object> row) {
    super("WithdrawalRequest", "withdrawalRequestID", row);
  }

  public void setIntakeProgramApplication(IntakeProgramApplication application) {
    set("intakeProgramApplicationID", application.getID());
  }

  public void setFirstName(String firstName) {
    set("firstName", firstName);
  }

  public void setMiddleName(String middleName) {
    set("middleName", middleName);
  }

  public void setSurname(String surname) {
    set("surname", surname);
  }

  public void setRequestMethod(IntakeApplicationMethodEntry method) {
    set("requestMethod", method.getCode());
  }

  public void setRequestReason(WithdrawalRequestReasonEntry reason) {
    set("requestReason", reason.getCode());
  }

  public void setOtherWithdrawalRequestReason(String reason) {
    set("otherWithdrawalRequestReason", reason);
  }

  @Override
  public void insert() {
    set("status", OPEN);
    set("requestDateTime", DateTime.getCurrentDateTime());
    super.insert();
  }
}
