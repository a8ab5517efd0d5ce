package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by getPage().
 */
public final class GetPageKey extends
  norvora.util.type.struct.Struct<GetPageKey> {

  /**
   * The playerExecutionID is the unique identifier for the current execution of
   * the player.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerExecutionID = 0;

  /**
   * Name of a page.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_NAME", mandatory = false, base = "PAGE_PLAYER_PAGE_NAME")
  public String pageName = "";

  /**
   * Fixed serialization version, shared with BackButtonVisibilityKey. pageName defaults to an
   * empty string.
   */
  private static final long serialVersionUID = 137040931L;
}
