// Stand-in for the verification item provided id list struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationItemProvidedIDDetailsList extends norvora.util.type.struct.Struct<VerificationItemProvidedIDDetailsList> {
  public final norvora.util.type.ValueList<norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedIDDetails> dtls = new norvora.util.type.ValueList<>(norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedIDDetails.class);
}
