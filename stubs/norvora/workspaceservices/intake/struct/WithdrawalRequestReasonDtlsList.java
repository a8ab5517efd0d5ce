// Stand-in for the withdrawal request reason list struct.
package norvora.workspaceservices.intake.struct;

public class WithdrawalRequestReasonDtlsList extends norvora.util.type.struct.Struct<WithdrawalRequestReasonDtlsList> {
  public final norvora.util.type.ValueList<WithdrawalRequestReasonDtls> dtls = new norvora.util.type.ValueList<>(WithdrawalRequestReasonDtls.class);
}
