// Stand-in for the DAO of withdrawal request reasons (table WithdrawalRequestReason).
package norvora.workspaceservices.intake.impl;

import java.util.List;
import norvora.codetable.RECORDSTATUS;
import norvora.workspaceservices.util.impl.RowEntity;

public class WithdrawalRequestReasonDAO {

  public List<WithdrawalRequestReason> listActiveByApplicationTypeID(IntakeApplicationType type) {
    return RowEntity.list(WithdrawalRequestReason::new, "SELECT * FROM WithdrawalRequestReason"
      + " WHERE intakeApplicationTypeID=? AND recordStatus=? ORDER BY withdrawalRequestReasonID", type.getID(),
      RECORDSTATUS.NORMAL);
  }
}
