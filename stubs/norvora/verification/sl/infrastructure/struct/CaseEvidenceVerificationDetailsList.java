// Stand-in for the case evidence verification list struct.
package norvora.verification.sl.infrastructure.struct;

public class CaseEvidenceVerificationDetailsList extends norvora.util.type.struct.Struct<CaseEvidenceVerificationDetailsList> {
  public final norvora.util.type.ValueList<norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetails> dtls = new norvora.util.type.ValueList<>(norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetails.class);
}
