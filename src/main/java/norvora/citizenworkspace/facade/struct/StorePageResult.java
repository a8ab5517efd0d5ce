package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Contains details about the Page Player Engine result object. Used to provide
 * page navigation information for a particular action.
 * 
 */
public final class StorePageResult extends Struct<StorePageResult> {

  /**
   * The next page to navigate to. This information is used to determine the
   * page to navigate to in the client application.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_NAME", mandatory = false, base = "PAGE_PLAYER_PAGE_NAME")
  public String nextPage = "";

  /**
   * Describes the type of navigation
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_TYPE", mandatory = false, base = "PAGE_PLAYER_PAGE_TYPE")
  public String pageType = "";

  /**
   * Any other parameters that has been returned from server.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_DATA", mandatory = false, base = "PAGE_PLAYER_PAGE_DATA")
  public String pageParams = "";

  /**
   * Used to resolve if this is an end session navigation.
   */
  @DomainDefinitionAnnotation(main = "CW_END_SESSION", mandatory = false, base = "CW_END_SESSION")
  public boolean isEndSession = false;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -464693679L;
}
