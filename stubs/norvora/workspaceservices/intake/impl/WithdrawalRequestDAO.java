// Stand-in for the DAO of withdrawal requests (table WithdrawalRequest).
package norvora.workspaceservices.intake.impl;

public class WithdrawalRequestDAO {

  public WithdrawalRequest newInstance() {
    return new WithdrawalRequest(null);
  }
}
