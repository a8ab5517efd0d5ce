package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Struct used by exitIEGScript().
 */
public final class ExitIEGScriptResult extends
  norvora.util.type.struct.Struct<ExitIEGScriptResult> {

  /**
   * The name of the next page.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_NAME", mandatory = false, base = "PAGE_PLAYER_PAGE_NAME")
  public String nextPage = "";

  /**
   * The page type for the next page.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_TYPE", mandatory = false, base = "PAGE_PLAYER_PAGE_TYPE")
  public String pageType = "";

  /**
   * The page parameters for the next page.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_DATA", mandatory = false, base = "PAGE_PLAYER_PAGE_DATA")
  public String pageParams = "";

  /**
   * The ID of the player.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0;

  /**
   * Fixed serialization version. The three next-page strings default to empty strings and playerID
   * defaults to zero when unset.
   */
  private static final long serialVersionUID = -1898181775L;
}
