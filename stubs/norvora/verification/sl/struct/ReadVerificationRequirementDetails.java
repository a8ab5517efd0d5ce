// Stand-in for the verification requirement read result struct.
package norvora.verification.sl.struct;

public class ReadVerificationRequirementDetails extends norvora.util.type.struct.Struct<ReadVerificationRequirementDetails> {
  public norvora.verification.sl.entity.struct.VerificationRequirementDtls readDtls = new norvora.verification.sl.entity.struct.VerificationRequirementDtls();
}
