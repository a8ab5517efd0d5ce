// Stand-in for the withdrawal request reason struct.
package norvora.workspaceservices.intake.struct;

public class WithdrawalRequestReasonDtls extends norvora.util.type.struct.Struct<WithdrawalRequestReasonDtls> {
  public long withdrawalRequestReasonID;
  public long intakeApplicationTypeID;
  public String reasonCode = "";
  public String recordStatus = "";
}
