// Stand-in for the verification item provided key struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationItemProvidedKey extends norvora.util.type.struct.Struct<VerificationItemProvidedKey> {
  public long verificationItemProvidedID;
}
