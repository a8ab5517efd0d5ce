// Stand-in for the verification item provided id struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationItemProvidedIDDetails extends norvora.util.type.struct.Struct<VerificationItemProvidedIDDetails> {
  public long verificationItemProvidedID;
}
