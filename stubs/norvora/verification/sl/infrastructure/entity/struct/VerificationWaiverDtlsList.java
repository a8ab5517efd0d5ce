// Stand-in for the verification waiver list struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationWaiverDtlsList extends norvora.util.type.struct.Struct<VerificationWaiverDtlsList> {
  public final norvora.util.type.ValueList<norvora.verification.sl.infrastructure.entity.struct.VerificationWaiverDtls> dtls = new norvora.util.type.ValueList<>(norvora.verification.sl.infrastructure.entity.struct.VerificationWaiverDtls.class);
}
