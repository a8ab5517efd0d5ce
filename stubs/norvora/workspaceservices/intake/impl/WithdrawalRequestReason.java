// Stand-in for a withdrawal reason offered for an intake application type (table WithdrawalRequestReason).
package norvora.workspaceservices.intake.impl;

import java.util.Map;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestReasonEntry;
import norvora.workspaceservices.util.impl.RowEntity;

public class WithdrawalRequestReason extends RowEntity {

  public WithdrawalRequestReason(Map<String, Object> row) {
    super("WithdrawalRequestReason", "withdrawalRequestReasonID", row);
  }

  public WithdrawalRequestReasonEntry getWithdrawalRequestReason() {
    return WithdrawalRequestReasonEntry.get(str("reasonCode"));
  }
}
