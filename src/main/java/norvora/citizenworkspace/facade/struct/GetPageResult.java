package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure class for getPage results.
 */
public final class GetPageResult extends
  norvora.util.type.struct.Struct<GetPageResult> {

  /**
   * The XML representation of the page with its data.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_PAGE_DATA", mandatory = false, base = "PAGE_PLAYER_PAGE_DATA")
  public String pageData = "";

  /**
   * Fixed serialization version. pageData defaults to an empty string.
   */
  private static final long serialVersionUID = -1726826593L;
}
