package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents the completed screening details.
 *
 */
public final class CompletedScreeningDetails
  extends
    norvora.util.type.struct.Struct<CompletedScreeningDetails> {

  /** Represents name of the screening of an IEG Execution. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_STRING_512",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_STRING_512")
  public String applicationName = "";

  /** Screening's Re-screening URL. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_LINK",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_LINK")
  public String rescreeningURL = "";

  /** Screening's Start Date. */
  @DomainDefinitionAnnotation(
    main = "CW_DATE",
    mandatory = false,
    base = "CW_DATE")
  public norvora.util.type.Date startDate = norvora.util.type.Date.kZeroDate;

  /** Screening's last UPDATED Date. */
  @DomainDefinitionAnnotation(
    main = "CW_DATE",
    mandatory = false,
    base = "CW_DATE")
  public norvora.util.type.Date lastUpdated = norvora.util.type.Date.kZeroDate;

  /** A unique identifier for the Screening Execution. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long iegExecutionID = 0L;

  /** A unique identifier for the Screening type. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long screeningTypeID = 0L;

  /** Screening's viewResults URL. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_LINK",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_LINK")
  public String viewResultsURL = "";

  /** Applicant is allowed to access Screening rescreening. */
  @DomainDefinitionAnnotation(
    main = "CW_ALLOW_RESCREENING",
    mandatory = false,
    base = "CW_ALLOW_RESCREENING")
  public boolean allowRescreening = false;

  /**
   * Java serialization checks this value on read. startDate and lastUpdated both start at
   * Date.kZeroDate, not null. iegExecutionID and screeningTypeID default to 0. allowRescreening
   * defaults to false, so rescreening stays off unless it is set. The URLs default to "", and an
   * empty URL should not be rendered as a link.
   */
  private static final long serialVersionUID = 1868763412L;

}
