// Stand-in for the verification category key struct.
package norvora.verification.sl.entity.struct;

public class VerificationCategoryKey extends norvora.util.type.struct.Struct<VerificationCategoryKey> {
  public long verificationCategoryID;
}
