// Stand-in for the verification item provided list struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationItemProvidedDtlsList extends norvora.util.type.struct.Struct<VerificationItemProvidedDtlsList> {
  public final norvora.util.type.ValueList<norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedDtls> dtls = new norvora.util.type.ValueList<>(norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedDtls.class);
}
