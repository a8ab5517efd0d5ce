package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Structure used to store details about social record evidence.
 *
 */
public final class SocialRecordEvidenceDetails
  extends Struct<SocialRecordEvidenceDetails> {

  /** Details about the evidence. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "SOCIAL_RECORD_EVIDENCE_SUMMARY_WIDGET", mandatory = false, base = "SOCIAL_RECORD_EVIDENCE_SUMMARY_WIDGET")
  public String details = "";

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = -1726826593L;

}
