package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents the details for the evidence.
 *
 */
public final class EvidenceDetails
  extends
    norvora.util.type.struct.Struct<EvidenceDetails> {

  /** The evidence type. */
  @DomainDefinitionAnnotation(
    main = "EVIDENCE_TYPE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String evidenceType = "";

  /**
   * The unique identifier of a specific case's evidence.
   */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long evidenceID = 0L;

  /** The evidence summary details. */
  @DomainDefinitionAnnotation(
    main = "EVIDENCE_SUMMARY",
    mandatory = false,
    base = "EVIDENCE_SUMMARY")
  public String summary = "";

  /** Latest activity for the evidence. */
  @DomainDefinitionAnnotation(
    main = "LOCALIZED_MESSAGE",
    mandatory = false,
    base = "LOCALIZED_MESSAGE")
  public String latestActivity = "";

  /** The period over which the evidence spans. */
  @DomainDefinitionAnnotation(
    main = "LOCALIZED_MESSAGE",
    mandatory = false,
    base = "LOCALIZED_MESSAGE")
  public String period = "";

  /**
   * The unique identifier for EvidenceDescriptor, the entity which holds the
   * meta-data for a type of evidence.
   */
  @DomainDefinitionAnnotation(
    main = "EVIDENCE_DESCRIPTOR_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long evidenceDescriptorID = 0L;

  /** The context description for the evidence description. */
  @DomainDefinitionAnnotation(
    main = "LOCALIZED_MESSAGE",
    mandatory = false,
    base = "LOCALIZED_MESSAGE")
  public String contextDescription = "";

  /**
   * Java serialization checks this value on read. evidenceID and evidenceDescriptorID default to
   * 0. The summary, activity, period and context text default to "". Several text fields share the
   * LOCALIZED_MESSAGE domain. Retyping any field breaks compatibility with data written under this
   * value.
   */
  private static final long serialVersionUID = 2107267281L;

}
