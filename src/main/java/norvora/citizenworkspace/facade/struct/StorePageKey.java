package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for information needed for pages to store a particular page in
 * a page player based execution.
 * 
 */
public final class StorePageKey extends Struct<StorePageKey> {

  /**
   * Unique identifier for the page player execution.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerExecutionID = 0L;

  /**
   * The current page to navigate to.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_NAME", mandatory = false, base = "PAGE_PLAYER_PAGE_NAME")
  public String pageName = "";

  /**
   * Any other parameters that need to be passed to the page.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_DATA", mandatory = false, base = "PAGE_PLAYER_PAGE_DATA")
  public String pageData = "";

  /**
   * Defines whether the page is being stored when client navigates backwards.
   * False is used when it is navigating forward.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_BOOLEAN", mandatory = false, base = "PAGE_PLAYER_BOOLEAN")
  public boolean isBackwardNavigation = false;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -110985629L;
}
