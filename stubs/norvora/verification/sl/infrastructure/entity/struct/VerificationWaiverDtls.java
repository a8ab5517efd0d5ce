// Stand-in for the verification waiver struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationWaiverDtls extends norvora.util.type.struct.Struct<VerificationWaiverDtls> {
  public long verificationWaiverID;
  public long verificationID;
  public norvora.util.type.Date startDate = norvora.util.type.Date.kZeroDate;
  public norvora.util.type.Date endDate = norvora.util.type.Date.kZeroDate;
  public String recordStatus = "";
}
