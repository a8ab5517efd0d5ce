// Stand-in for the verification list struct.
package norvora.verification.sl.infrastructure.entity.struct;

public class VerificationDtlsList extends norvora.util.type.struct.Struct<VerificationDtlsList> {
  public final norvora.util.type.ValueList<norvora.verification.sl.infrastructure.entity.struct.VerificationDtls> dtls = new norvora.util.type.ValueList<>(norvora.verification.sl.infrastructure.entity.struct.VerificationDtls.class);
}
