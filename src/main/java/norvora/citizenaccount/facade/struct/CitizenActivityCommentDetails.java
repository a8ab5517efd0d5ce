package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents citizen activity comment and details.
 *
 */
public final class CitizenActivityCommentDetails
  extends
    norvora.util.type.struct.Struct<CitizenActivityCommentDetails> {

  /** A unique identifier for the Citizen Activity */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long citizenActivityID = 0L;

  /** Referral Type of the Citizen Activity. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACTIVITY_TYPE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String citizenActivityType = "";

  /**
   * Indicates a comment that a participant can update with any arbitrary text
   * value.
   */
  @DomainDefinitionAnnotation(
    main = "PARTICIPANT_COMMENT_NON_RICH_TEXT",
    mandatory = false,
    base = "PARTICIPANT_COMMENT_NON_RICH_TEXT")
  public String participantComment = "";

  /**
   * Java serialization matches this value against the stream's class. citizenActivityID defaults
   * to 0 and the type and comment default to "". A struct that was never filled in therefore still
   * serializes, with no activity chosen.
   */
  private static final long serialVersionUID = -194344766L;

}
