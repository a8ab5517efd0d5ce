package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;

/**
 * Presents properties containing the citizen online appeal request details.
 *
 */
public final class CitizenOnlineAppealRequestDetails
  extends
    norvora.util.type.struct.Struct<CitizenOnlineAppealRequestDetails> {

  /** The status of the online appeal request. */
  @DomainDefinitionAnnotation(
    main = "CZN_ONLINE_APPEAL_REQUEST_STATUS",
    mandatory = false,
    base = "CW_CODETABLE_CODE")
  public String status = "";

  /** The name of the primary appellant. */
  @DomainDefinitionAnnotation(
    main = "PRIMARY_APPELLANT_NAME",
    mandatory = false,
    base = "PRIMARY_APPELLANT_NAME")
  public String primaryAppellant = "";

  /** The time and date the appeal request was submitted. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_DATE_TIME",
    mandatory = false,
    base = "CITIZEN_DATE_TIME")
  public DateTime submittedDateTime = DateTime.kZeroDateTime;

  /** The link to download the generated appeal request document. */
  @DomainDefinitionAnnotation(
    main = "CW_PDF_DOWNLOAD_URI",
    mandatory = false,
    base = "CW_PDF_DOWNLOAD_URI")
  public String documentLink = "";

  /** The online appeal request ID. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long onlineAppealRequestID = 0L;

  /**
   * Java serialization checks this value. submittedDateTime starts at DateTime.kZeroDateTime, not
   * null. onlineAppealRequestID defaults to 0, and the status and link default to "". An empty
   * documentLink means no link is available.
   */
  private static final long serialVersionUID = -1595748992L;

}
