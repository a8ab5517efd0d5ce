// Stand-in for the verification item key struct.
package norvora.verification.sl.entity.struct;

public class VerificationItemKey extends norvora.util.type.struct.Struct<VerificationItemKey> {
  public long verificationItemID;
}
