package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This represents the details of a citizen inbox communication.
 */
public final class CitizenInboxCommunication
  extends
    norvora.util.type.struct.Struct<CitizenInboxCommunication> {

  /** Unique identifier of the concern role. */
  @DomainDefinitionAnnotation(
    main = "CONCERN_ROLE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long concernRoleID = 0L;

  /** Unique identifier of the citizen communication */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long communicationID = 0L;

  /** Indicates whether the communication is sent by mail. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean sendByMailInd = false;

  /** Indicates whether the communication has been read. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean readUnreadInd = false;

  /**
   * Java serialization checks this value. The IDs default to 0, and both sendByMailInd and
   * readUnreadInd default to false. An unfilled entry therefore reads as unread and not sent by
   * mail.
   */
  private static final long serialVersionUID = 1403457695L;

}
