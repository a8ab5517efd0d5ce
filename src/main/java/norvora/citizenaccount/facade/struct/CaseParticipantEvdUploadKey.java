package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents a key for Interfaces for managing Case Participant Evidence.
 */
public final class CaseParticipantEvdUploadKey
  extends
    norvora.util.type.struct.Struct<CaseParticipantEvdUploadKey> {

  /**
   * Indicates if this case has Evidence on the Case (true) or Participant (false)
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean isCaseEvidence = false;

  /**
   * The case ID.
   */
  @DomainDefinitionAnnotation(
    main = "CASE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long caseID = 0L;

  /**
   * The participant ID.
   */
  @DomainDefinitionAnnotation(
    main = "PARTICIPANT_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long participantID = 0L;

  /**
   * The verification ID.
   */
  @DomainDefinitionAnnotation(
    main = "VERIFICATION_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long verificationID = 0L;

  /**
   * Java serialization checks this value when reading. All three IDs default to 0 and
   * isCaseEvidence defaults to false. An unset key therefore selects participant evidence with
   * zero IDs rather than failing. Keep the field types stable, or update this value together with
   * them.
   */
  private static final long serialVersionUID = -1960582667L;
}
