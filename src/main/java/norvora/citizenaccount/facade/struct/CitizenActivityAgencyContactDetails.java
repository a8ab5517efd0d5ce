package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Contains the agency contact details for the agency contact.
 *
 */
public final class CitizenActivityAgencyContactDetails
  extends
    norvora.util.type.struct.Struct<CitizenActivityAgencyContactDetails> {

  /** "Full Name" of the Agency Contact */
  @DomainDefinitionAnnotation(
    main = "USER_FULL_NAME",
    mandatory = false,
    base = "USER_FULL_NAME")
  public String ownerFullName = "";

  /** The organisation name of the agency contact */
  @DomainDefinitionAnnotation(
    main = "ORGANISATION_NAME",
    mandatory = false,
    base = "ORGANISATION_NAME")
  public String agencyName = "";

  /** Agency Contact's Phone - Primary Phone. */
  @DomainDefinitionAnnotation(
    main = "PHONE_NUMBER",
    mandatory = false,
    base = "PHONE_NUMBER")
  public String phoneNumber = "";

  /** Agency Contact's Email - Primary Email */
  @DomainDefinitionAnnotation(
    main = "EMAIL_ADDRESS",
    mandatory = false,
    base = "EMAIL_ADDRESS")
  public String emailAddress = "";

  /** Agency Contact's Fax - Primary Fax */
  @DomainDefinitionAnnotation(
    main = "FAX_NUMBER",
    mandatory = false,
    base = "FAX_NUMBER")
  public String faxNumber = "";

  /** Agency Contact's Pager - Primary Pager */
  @DomainDefinitionAnnotation(
    main = "PAGER_NUMBER",
    mandatory = false,
    base = "PAGER_NUMBER")
  public String pagerNumber = "";

  /**
   * Java serialization uses this value to detect an incompatible class. Every contact field
   * defaults to an empty string, never null. A contact lacking a phone, email, fax or pager
   * therefore carries "" in that slot. Consumers should test for empty text, not null, before
   * showing a value.
   */
  private static final long serialVersionUID = 637587713L;

}
