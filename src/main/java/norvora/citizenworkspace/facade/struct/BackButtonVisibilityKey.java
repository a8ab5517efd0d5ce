/*
 * Pairs a player ID with a page name as the key for a back-button visibility check; neither field
 * is marked mandatory.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by backButtonVisibility().
 */
public final class BackButtonVisibilityKey extends
  norvora.util.type.struct.Struct<BackButtonVisibilityKey> {

  /**
   * ID of the player.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0;

  /**
   * Name of the page.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_NAME", mandatory = false, base = "PAGE_PLAYER_PAGE_NAME")
  public String pageName = "";

  /**
   * Serialization version; changing it makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 137040931L;
}
