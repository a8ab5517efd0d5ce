// Stand-in for the verification requirement key struct.
package norvora.verification.sl.entity.struct;

public class VerificationRequirementKey extends norvora.util.type.struct.Struct<VerificationRequirementKey> {
  public long verificationRequirementID;
}
