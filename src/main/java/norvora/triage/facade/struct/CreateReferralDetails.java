package norvora.triage.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A citizen's request to be referred to a service provider.
 */
public final class CreateReferralDetails extends Struct<CreateReferralDetails> {

  /**
   * The email address of the service provider.
   */
  public String providerEmail = "";

  /**
   * The name of the citizen.
   */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String name = "";

  /**
   * The address of the citizen.
   */
  @DomainDefinitionAnnotation(main = "ADDRESS_STRING", mandatory = false, base = "ADDRESS_STRING")
  public String address = "";

  /**
   * The home phone number of the citizen.
   */
  public String homePhone = "";

  /**
   * The work phone number of the citizen.
   */
  public String workPhone = "";

  /**
   * The cell phone number of the citizen.
   */
  public String cellPhone = "";

  /**
   * The email address of the citizen.
   */
  @DomainDefinitionAnnotation(main = "EMAIL_ADDRESS", mandatory = false, base = "EMAIL_ADDRESS")
  public String emailAddress = "";

  /**
   * The message of the citizen to the service provider.
   */
  public String message = "";

  /**
   * All fields start as empty strings, yet the mail text still maps null to empty because page
   * fields can arrive as null. providerEmail is the recipient and is not part of the mail text.
   */
  private static final long serialVersionUID = 1L;
}
