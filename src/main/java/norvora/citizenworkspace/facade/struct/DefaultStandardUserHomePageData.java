package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This struct is used to return the XML data for an defined default standard user home page.
 */
public final class DefaultStandardUserHomePageData extends
  norvora.util.type.struct.Struct<DefaultStandardUserHomePageData> {

  /**
   * XML data.
   */
  @DomainDefinitionAnnotation(main = "DEFAULT_STANDARD_USER_HOME_PAGE_DATA", mandatory = false, base = "DEFAULT_STANDARD_USER_HOME_PAGE_DATA")
  public String xmlData = "";

  /**
   * Fixed serialization version; keep it stable so serialized instances remain readable. xmlData
   * defaults to an empty string.
   */
  private static final long serialVersionUID = -1726826593L;
}
