/*
 * Carries landing page content as one XML string in xmlData, which stays an empty string until
 * something fills it in.
 */
package norvora.citizenworkspace.facade.struct;

public final class LandingPageDetails extends norvora.util.type.struct.Struct<LandingPageDetails> {

  /**
   * XML data for landing page
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_LANDING_PAGE_DATA", base = "CW_LANDING_PAGE_DATA", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
