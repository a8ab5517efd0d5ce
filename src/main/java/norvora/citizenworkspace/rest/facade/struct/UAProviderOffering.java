package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Provider offering details.
 */
public final class UAProviderOffering extends Struct<UAProviderOffering> {

  /**
   * The intake procedure of the provider offering.
   */
  @DomainDefinitionAnnotation(main = "INTAKE_PROCEDURE", mandatory = false, base = "INTAKE_PROCEDURE")
  public String intakeProcedure = "";

  /**
   * Indicates whether the provider offering has multiple locations.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean hasMultipleLocations = false;

  /**
   * Any fees.
   */
  @DomainDefinitionAnnotation(main = "SIMPLE_STRING", mandatory = false, base = "SIMPLE_STRING")
  public String fees = "";

  /**
   * Eligibility requirements for taking up the offering.
   */
  @DomainDefinitionAnnotation(main = "ELIGIBILITY_REQUIREMENT_INFORMATION", mandatory = false, base = "ELIGIBILITY_REQUIREMENT_INFORMATION")
  public String eligibilityRequirements = "";

  /**
   * Documents required to take up the offering.
   */
  @DomainDefinitionAnnotation(main = "DOCUMENTATION_REQUIRED", mandatory = false, base = "DOCUMENTATION_REQUIRED")
  public String documentsNeeded = "";

  /**
   * Details of the client.
   */
  @DomainDefinitionAnnotation(main = "SIMPLE_STRING", mandatory = false, base = "SIMPLE_STRING")
  public String clientInformation = "";

  /**
   * Lists the geographical area of service.
   */
  @DomainDefinitionAnnotation(main = "SIMPLE_STRING", mandatory = false, base = "SIMPLE_STRING")
  public String areaServed = "";

  /**
   * Provider offering extra information.
   */
  public UAProviderFurtherInformation providerFurtherInformation =
    new UAProviderFurtherInformation();

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -351427699L;
}
