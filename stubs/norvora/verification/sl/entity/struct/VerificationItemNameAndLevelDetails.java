// Stand-in for the verification item name and level struct.
package norvora.verification.sl.entity.struct;

public class VerificationItemNameAndLevelDetails extends norvora.util.type.struct.Struct<VerificationItemNameAndLevelDetails> {
  public String name = "";
  public String level = "";
  public long verificationItemUtilizationID;
}
