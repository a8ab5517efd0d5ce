package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * This is the representation of an Offering response object.
 */
public final class UAOffering extends Struct<UAOffering> {

  /**
   * If this agency will accept or reject a referral.
   * 
   * true for acceptance and false otherwise
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR",
  mandatory = false, base = "NORVORA_INDICATOR")
  public boolean acceptReferral = false;

  /**
   * The address details for this agency
   */
  @DomainDefinitionAnnotation(main = "SIMPLE_STRING",
  mandatory = false, base = "SIMPLE_STRING")
  public String address = "";

  /**
   * The description for this agency
   */
  @DomainDefinitionAnnotation(main = "DESCRIPTION",
  mandatory = false, base = "DESCRIPTION")
  public String description = "";

  /**
   * The email contact for this agency
   */
  @DomainDefinitionAnnotation(main = "EMAIL_ADDRESS",
  mandatory = false, base = "EMAIL_ADDRESS")
  public String email = "";

  /**
   * The phone contact for this agency
   */
  @DomainDefinitionAnnotation(main = "PHONE_NUMBER",
  mandatory = false, base = "PHONE_NUMBER")
  public String phone = "";

  /**
   * The service's ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long service_id = 0L;

  /**
   * The description for this service offered
   */
  @DomainDefinitionAnnotation(main = "DESCRIPTION",
  mandatory = false, base = "DESCRIPTION")
  public String offeringDescription = "";

  /**
   * The service name for this agency
   */
  @DomainDefinitionAnnotation(main = "SIMPLE_STRING",
  mandatory = false, base = "SIMPLE_STRING")
  public String serviceName = "";

  /**
   * The web site for this service offered
   */
  @DomainDefinitionAnnotation(main = "WEB_ADDRESS",
  mandatory = false, base = "WEB_ADDRESS")
  public String web = "";

  /**
   * The location of this service offered
   */
  public UAOfferingLocation offeringLocation = new UAOfferingLocation();

  /**
   * The agency that provides this service offered
   */
  public UAProviderOffering providerOffering = new UAProviderOffering();

  /* Serial Version UID */
  private static final long serialVersionUID = 1244153516L;
}
