// Stand-in for the withdrawal request reason entity (table WithdrawalRequestReason).
package norvora.workspaceservices.intake.intf;

import java.util.Map;
import norvora.workspaceservices.intake.struct.IntakeApplicationRecordStatusKey;
import norvora.workspaceservices.intake.struct.WithdrawalRequestReasonDtls;
import norvora.workspaceservices.intake.struct.WithdrawalRequestReasonDtlsList;
import norvora.workspaceservices.util.impl.Rows;

public class WithdrawalRequestReason {

  public WithdrawalRequestReasonDtlsList searchByApplictionTypeAndStatus(IntakeApplicationRecordStatusKey key) {
    WithdrawalRequestReasonDtlsList result = new WithdrawalRequestReasonDtlsList();
    for (Map<String, Object> row : Rows.list("SELECT * FROM WithdrawalRequestReason WHERE intakeApplicationTypeID=?"
      + " AND recordStatus=? ORDER BY withdrawalRequestReasonID", key.intakeApplicationTypeID, key.recordStatus)) {
      result.dtls.add(Rows.fill(new WithdrawalRequestReasonDtls(), row));
    }
    return result;
  }
}
