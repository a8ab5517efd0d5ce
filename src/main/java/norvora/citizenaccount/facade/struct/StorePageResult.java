package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Details about the next page to be displayed on applicant clicking next in
 * Apply now flow on Citizen Account.
 *
 */
public final class StorePageResult extends Struct<StorePageResult> {

  /** The name of page to transition to. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_NAME", mandatory = false, base = "PAGE_PLAYER_PAGE_NAME")
  public String nextPage = "";

  /** Transition type. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_TYPE", mandatory = false, base = "PAGE_PLAYER_PAGE_TYPE")
  public String pageType = "";

  /**
   * List of pageparam elements that can be passed in the URL or as hidden input
   * fields.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_DATA", mandatory = false, base = "PAGE_PLAYER_PAGE_DATA")
  public String pageParams = "";

  /** The page player execution ID. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = -1898181775L;

}
