// Stand-in for the verification item struct.
package norvora.verification.sl.entity.struct;

public class VerificationItemDtls extends norvora.util.type.struct.Struct<VerificationItemDtls> {
  public long verificationItemID;
  public String name = "";
  public String type = "";
  public String level = "";
}
