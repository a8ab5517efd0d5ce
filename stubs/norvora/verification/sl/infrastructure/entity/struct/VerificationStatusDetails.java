// Stand-in for the verification status struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationStatusDetails extends norvora.util.type.struct.Struct<VerificationStatusDetails> {
  public String verificationStatus = "";
}
