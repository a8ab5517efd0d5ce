/*
 * Carries an XML payload string for popular life events together with a header string, and both
 * default to the empty string.
 */
package norvora.citizenworkspace.facade.struct;

public final class PopularLifeEventsXMLData extends norvora.util.type.struct.Struct<PopularLifeEventsXMLData> {

  public PopularLifeEventsXMLData() {
    xmlData = "";
    header = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "POPULAR_LIFE_EVENTS_XML_DATA",
          mandatory = false,
          base = "POPULAR_LIFE_EVENTS_XML_DATA")
  public String xmlData;

  /**
   * header is held apart from xmlData, so it is not part of the XML payload string and must be set
   * on its own.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "LIFE_EVENTS_HEADER",
          mandatory = false,
          base = "LIFE_EVENTS_HEADER")
  public String header;
  private static final long serialVersionUID = -552084634L;
}
