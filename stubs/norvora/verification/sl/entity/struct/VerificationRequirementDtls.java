// Stand-in for the verification requirement struct.
package norvora.verification.sl.entity.struct;

public class VerificationRequirementDtls extends norvora.util.type.struct.Struct<VerificationRequirementDtls> {
  public long verificationRequirementID;
  public long verifiableDataItemID;
  public boolean mandatory;
  public boolean clientSupplied;
  public String verificationLevel = "";
}
