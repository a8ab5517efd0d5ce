package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents citizen communication details.
 *
 */
public final class CitizenCommunicationDetails
  extends
    norvora.util.type.struct.Struct<CitizenCommunicationDetails> {

  /** Unique identifier of the citizen communication */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long communicationID = 0L;

  /** Display name of the correspondent. */
  @DomainDefinitionAnnotation(
    main = "CORRESPONDENT_NAME",
    mandatory = false,
    base = "NAME")
  public String correspondentName = "";

  /** Unique identifier of the concern role. */
  @DomainDefinitionAnnotation(
    main = "CONCERN_ROLE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long concernRoleID = 0L;

  /** The subject text of the citizen communication. */
  @DomainDefinitionAnnotation(
    main = "COMM_SUBJECT_TEXT",
    mandatory = false,
    base = "COMM_SUBJECT_TEXT")
  public String subjectText = "";

  /** Communication type. */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_TYPE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String typeCode = "";

  /** Date of the communication. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public norvora.util.type.Date communicationDate = norvora.util.type.Date.kZeroDate;

  /** Communication status. */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String communicationStatus = "";

  /** The code for the status of the citizen communication. */
  @DomainDefinitionAnnotation(
    main = "RECORD_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String statusCode = "";

  /** Unique identifier of the ticket. */
  @DomainDefinitionAnnotation(
    main = "TICKET_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long ticketID = 0L;

  /** A version number for a record that needs version checking. */
  @DomainDefinitionAnnotation(
    main = "VERSION_NO",
    mandatory = false,
    base = "VERSION_NO")
  public int versionNo = 0;

  /** Code table code for the communication method. */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_METHOD_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String methodTypeCode = "";

  /** Indicator of the attachment file. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean attachmentInd = false;

  /** Case ID of the communication. */
  @DomainDefinitionAnnotation(
    main = "CASE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long caseID = 0L;

  /** The reference number of the case. */
  @DomainDefinitionAnnotation(
    main = "CASE_REFERENCE",
    mandatory = false,
    base = "CASE_REFERENCE")
  public String caseReference = "";

  /** Code table code for the communication format. */
  @DomainDefinitionAnnotation(
    main = "COMMUNICATION_FORMAT_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String communicationFormat = "";

  /** The user name associated with the communication. */
  @DomainDefinitionAnnotation(
    main = "USER_NAME",
    mandatory = false,
    base = "SEC_USERNAME")
  public String userName = "";

  /**
   * Java serialization checks this value on read. versionNo defaults to 0 and comes from the
   * VERSION_NO domain, which marks a record that needs version checking. Passing back a stale or
   * zero versionNo on an update can therefore fail that check. communicationDate starts at
   * Date.kZeroDate, not null. The ID fields default to 0, attachmentInd to false, and the codes
   * and names to "". An unset communication shows empty codes, not nulls. Keep the field types
   * aligned with their domains, or update this value along with them.
   */
  private static final long serialVersionUID = -1709315641L;

}
