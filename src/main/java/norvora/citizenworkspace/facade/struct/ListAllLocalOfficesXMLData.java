/*
 * Holds the page content for listing all local offices as one XML string, which stays empty until
 * the producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class ListAllLocalOfficesXMLData
  extends norvora.util.type.struct.Struct<ListAllLocalOfficesXMLData> {

  /**
   * XML data for page
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_LIST_ALL_LOCAL_OFFICES", base = "CW_LIST_ALL_LOCAL_OFFICES", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
