package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Shows home page details for the citizen.
 *
 */
public final class CitizenHomePageDetails
  extends
    norvora.util.type.struct.Struct<CitizenHomePageDetails> {

  /**
   * The String for the Citizen Home Page information.
   */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_ACCOUNT_HOME_PAGE_DATA",
    mandatory = false,
    base = "CITIZEN_ACCOUNT_HOME_PAGE_DATA")
  public String citizenAccountHomePageData = "";

  /**
   * Java serialization checks this value. The home page data defaults to "", so an unfilled struct
   * carries empty content rather than null. Readers should handle the empty case.
   */
  private static final long serialVersionUID = -1726826593L;

}
