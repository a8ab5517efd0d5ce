package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents Case and contact details for the Citizen Case Contact information.
 *
 */
public final class CitizenContactInformationDetails
  extends
    norvora.util.type.struct.Struct<CitizenContactInformationDetails> {

  /**
   * Display the Caseworker Details Section.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean showCaseworkerDetailsInd = false;

  /**
   * Display the Client Details Section.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false,
    base = "NORVORA_INDICATOR")
  public boolean showClientDetailsInd = false;

  /** The Citizen Case Details. */
  public norvora.citizenaccount.facade.struct.CitizenCaseContactDetails caseDtls = new norvora.citizenaccount.facade.struct.CitizenCaseContactDetails();

  /** The Contact Details for the Case Contacts */
  public norvora.citizenaccount.facade.struct.CitizenContactDetailsList contactDtls = new norvora.citizenaccount.facade.struct.CitizenContactDetailsList();

  /**
   * Java serialization checks this value. Both display flags default to false, so neither section
   * shows unless set. caseDtls and contactDtls are created eagerly and are never null at
   * construction.
   */
  private static final long serialVersionUID = 603792314L;

}
