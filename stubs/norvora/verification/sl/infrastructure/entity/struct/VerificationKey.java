// Stand-in for the verification key struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationKey extends norvora.util.type.struct.Struct<VerificationKey> {
  public long verificationID;
}
