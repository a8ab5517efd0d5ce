package norvora.citizenaccount.externalservices.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * External contact detail structure
 */
public final class CWExternalContactDtls extends Struct<CWExternalContactDtls> {

  /**
   * The unique ID of the external contact.
   */
  public long cwExternalContactID = 0;

  /**
   * The full name of the contact.
   */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String fullName = "";

  /**
   * The phone number of the contact.
   */
  @DomainDefinitionAnnotation(main = "PHONE_NUMBER", mandatory = false, base = "PHONE_NUMBER")
  public String phoneNumber = "";

  /**
   * The mobile phone number of the contact.
   */
  public String mobilePhoneNumber = "";

  /**
   * The fax number of the contact.
   */
  @DomainDefinitionAnnotation(main = "FAX_NUMBER", mandatory = false, base = "FAX_NUMBER")
  public String faxNumber = "";

  /**
   * The email address of the contact.
   */
  @DomainDefinitionAnnotation(main = "EMAIL_ADDRESS", mandatory = false, base = "EMAIL_ADDRESS")
  public String email = "";

  /**
   * A newly built struct holds empty strings, not nulls, for every contact detail. Only
   * mobilePhoneNumber carries no domain definition annotation.
   */
  private static final long serialVersionUID = 1L;
}
