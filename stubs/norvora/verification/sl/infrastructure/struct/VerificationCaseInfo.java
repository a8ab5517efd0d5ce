// Stand-in for the verification case summary struct.
package norvora.verification.sl.infrastructure.struct;

public class VerificationCaseInfo extends norvora.util.type.struct.Struct<VerificationCaseInfo> {
  public long caseID;
  public String caseReference = "";
  public String caseTypeCode = "";
}
