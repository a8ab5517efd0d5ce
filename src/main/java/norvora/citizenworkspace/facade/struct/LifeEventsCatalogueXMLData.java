package norvora.citizenworkspace.facade.struct;

/**
 * Struct pairing the life events catalogue XML with a header. Both are empty when unset.
 */
public final class LifeEventsCatalogueXMLData
  extends norvora.util.type.struct.Struct<LifeEventsCatalogueXMLData> {

  /**
   * XML data for the Catalogue of Life Events to Choose From
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENTS_CATALOGUE_XML_DATA", base = "LIFE_EVENTS_CATALOGUE_XML_DATA", mandatory = false)
  public String xmlString = "";

  /**
   * XML data for header
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENTS_HEADER", base = "LIFE_EVENTS_HEADER", mandatory = false)
  public String header = "";

  private static final long serialVersionUID = -552084634L;
}
