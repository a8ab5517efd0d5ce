package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * XML data to be passed to CW CDEJ for View Life Events Available, Selection  
 * and Delivery
 */
public final class ViewLifeEventDetails extends
  Struct<ViewLifeEventDetails> {

  /**
   * xmlData starts as "", so a new instance carries no XML until it is set.
   */
  public ViewLifeEventDetails() {
  }

  /**
   * XML Data 
   */
  @DomainDefinitionAnnotation(base = "VIEW_LIFE_EVENTS_XML_DATA",
    main = "VIEW_LIFE_EVENTS_XML_DATA", mandatory = false)
  public String xmlData = ""; // blank string

  private static final long serialVersionUID = -1726826593;

}
