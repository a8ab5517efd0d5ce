package norvora.citizenworkspace.facade.struct;

/**
 * Struct pairing header XML with the XML list of life events. Both are empty when unset.
 */
public final class LifeEventListXMLData
  extends norvora.util.type.struct.Struct<LifeEventListXMLData> {

  /**
   * XML data for header
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENTS_HEADER", base = "LIFE_EVENTS_HEADER", mandatory = false)
  public String header = "";

  /**
   * XML data for the List of Life Events to Choose From
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENT_LIST_XML_DATA", base = "LIFE_EVENT_LIST_XML_DATA", mandatory = false)
  public String xmlString = "";

  private static final long serialVersionUID = -552084634L;
}
