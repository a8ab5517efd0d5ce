// Stand-in for the factory of the intake entity WithdrawalRequestReason.
package norvora.workspaceservices.intake.fact;

public final class WithdrawalRequestReasonFactory {

  private WithdrawalRequestReasonFactory() {
  }

  public static norvora.workspaceservices.intake.intf.WithdrawalRequestReason newInstance() {
    return new norvora.workspaceservices.intake.intf.WithdrawalRequestReason();
  }
}
