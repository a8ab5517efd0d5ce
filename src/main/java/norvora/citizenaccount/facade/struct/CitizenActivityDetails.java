package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents citizen activity details.
 *
 */
public final class CitizenActivityDetails
  extends
    norvora.util.type.struct.Struct<CitizenActivityDetails> {

  /** Name of the referral. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_STRING_512",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_STRING_512")
  public String name = "";

  /** Represents the period of the Citizen Activity. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_STRING_512",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_STRING_512")
  public String period = "";

  /** The provider offering ID. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long providerOfferingID = 0L;

  /** The user name of the user associated with the agency contact. */
  @DomainDefinitionAnnotation(
    main = "USER_NAME",
    mandatory = false,
    base = "SEC_USERNAME")
  public String agencyContactUsername = "";

  /** Indicates ID of the agency contact. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long agencyContactID = 0L;

  /**
   * Indicates Code table code representing the type of the Citizen Activity.
   */
  @DomainDefinitionAnnotation(
    main = "CODETABLE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String citizenActivityType = "";

  /**
   * User full Name of the agency contact.
   */
  @DomainDefinitionAnnotation(
    main = "USER_FULL_NAME",
    mandatory = false,
    base = "USER_FULL_NAME")
  public String ownerFullName = "";

  /** Represents the participation of the Citizen Activity. */
  @DomainDefinitionAnnotation(
    main = "FREQUENCY_DURATION_STRING",
    mandatory = false,
    base = "FREQUENCY_DURATION_STRING")
  public String participation = "";

  /** Indicates whether referral letter is attached to the Citizen Activity. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean hasReferralLetter = false;

  /** The ID of Citizen Activity. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long citizenActivityID = 0L;

  /** Indicates if the record belongs to an external user. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean isExternalAgencyContactUser = false;

  /** The XML containing provider details. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_PROVIDER_FIELD_XML",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_PROVIDER_FIELD_XML")
  public String providerDetailsXML = "";

  /** Indicates date range of a Citizen Activity. */
  @DomainDefinitionAnnotation(
    main = "LOCALIZED_MESSAGE",
    mandatory = false,
    base = "LOCALIZED_MESSAGE")
  public String dateRange = "";

  /**
   * Java serialization checks this value on read. Several fields reuse a domain
   * (CITIZEN_ACCOUNT_STRING_512, INTERNAL_ID, NORVORA_INDICATOR), so their types and limits move
   * together if that domain changes. The IDs default to 0, the flags to false and the text fields,
   * including providerDetailsXML, to "". A consumer must treat an empty XML string as no provider
   * details, not parse it. Reordering or retyping fields breaks compatibility with data written
   * under this value.
   */
  private static final long serialVersionUID = -629989859L;

}
