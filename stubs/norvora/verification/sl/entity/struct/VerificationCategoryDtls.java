// Stand-in for the verification category struct.
package norvora.verification.sl.entity.struct;

public class VerificationCategoryDtls extends norvora.util.type.struct.Struct<VerificationCategoryDtls> {
  public long verificationCategoryID;
  public String name = "";
}
