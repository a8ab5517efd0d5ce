// Stand-in for the verification struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationDtls extends norvora.util.type.struct.Struct<VerificationDtls> {
  public long verificationID;
  public long verificationRequirementID;
  public long VDIEDLinkID;
  public long verificationLinkedID;
  public String verificationLinkedType = "";
  public String verificationStatus = "";
  public norvora.util.type.Date dueDate = norvora.util.type.Date.kZeroDate;
  public String recordStatus = "";
}
