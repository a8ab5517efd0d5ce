// Stand-in for the case evidence verification struct.
package norvora.verification.sl.infrastructure.struct;

public class CaseEvidenceVerificationDetails extends norvora.util.type.struct.Struct<CaseEvidenceVerificationDetails> {
  public long vDIEDLinkID;
  public long verificationID;
  public long evidenceDescriptorID;
  public boolean mandatory;
  public norvora.util.type.Date dueDate = norvora.util.type.Date.kZeroDate;
  public long concernRoleID;
  public String verificationStatus = "";
  public String evidence = "";
  public String primaryClient = "";
  public long caseParticpantRoleID;
  public String contextDescription = "";
  public String verifiableDataItemName = "";
}
