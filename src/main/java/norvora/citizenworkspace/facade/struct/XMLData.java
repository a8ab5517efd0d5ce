package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * XML data to be passed to CW CDEJ common ExecuteIEG script 
 */
public final class XMLData extends Struct<XMLData> {

  /**
   * xmlData starts as "", so a new instance carries no XML until it is set.
   */
  public XMLData() {
  }

  /**
   * XML Data 
   */
  @DomainDefinitionAnnotation(base = "CW_XML_DATA",
    main = "CW_XML_DATA", mandatory = false)
  public String xmlData = ""; // blank string

  private static final long serialVersionUID = -1726826593;

}
