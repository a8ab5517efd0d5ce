/*
 * Holds one page-data string under the PAGE_PLAYER_PAGE_DATA domain, and the constructor sets it
 * to the empty string rather than null.
 */
package norvora.citizenworkspace.facade.struct;

public final class PageXMLData extends norvora.util.type.struct.Struct<PageXMLData> {

  public PageXMLData() {
    xmlString = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PAGE_PLAYER_PAGE_DATA",
          mandatory = false,
          base = "PAGE_PLAYER_PAGE_DATA")
  public String xmlString;
  private static final long serialVersionUID = -1726826593L;
}
