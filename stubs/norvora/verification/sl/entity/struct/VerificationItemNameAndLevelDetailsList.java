// Stand-in for the verification item name and level list struct.
package norvora.verification.sl.entity.struct;

public class VerificationItemNameAndLevelDetailsList extends norvora.util.type.struct.Struct<VerificationItemNameAndLevelDetailsList> {
  public final norvora.util.type.ValueList<norvora.verification.sl.entity.struct.VerificationItemNameAndLevelDetails> dtls = new norvora.util.type.ValueList<>(norvora.verification.sl.entity.struct.VerificationItemNameAndLevelDetails.class);
}
