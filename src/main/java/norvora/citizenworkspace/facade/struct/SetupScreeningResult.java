package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Result structure for information needed for pages to setup anonymous
 * screening
 * 
 */
public final class SetupScreeningResult extends Struct<SetupScreeningResult> {

  /**
   * Unique identifier for the page player object
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0L;

  /**
   * The next page to navigate to
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_NAME", mandatory = false, base = "PAGE_PLAYER_PAGE_NAME")
  public String nextPage = "";

  /**
   * Any other parameters that need to be passed to the page
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_DATA", mandatory = false, base = "PAGE_PLAYER_PAGE_DATA")
  public String pageParams = "";

  /**
   * The type of the next page
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_TYPE", mandatory = false, base = "PAGE_PLAYER_PAGE_TYPE")
  public String pageType = "";

  /**
   * Indicator of whether a login is required
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean loginRequiredInd = false;

  /**
   * The user name of the citizen workspace temp user
   */
  @DomainDefinitionAnnotation(main = "SEC_USERNAME", mandatory = false, base = "SEC_USERNAME")
  public String username = "";

  /**
   * The password of the citizen workspace temp user
   */
  @DomainDefinitionAnnotation(main = "SEC_PASSWORD", mandatory = false, base = "SEC_PASSWORD")
  public String password = "";

  /**
   * The code of the citizen workspace temp user type
   */
  @DomainDefinitionAnnotation(main = "SEC_USERNAME", mandatory = false, base = "SEC_USERNAME")
  public String usertype = "";

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1315045736L;
}
