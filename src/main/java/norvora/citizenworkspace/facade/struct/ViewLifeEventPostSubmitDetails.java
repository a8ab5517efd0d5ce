package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * XML data to be passed to CW CDEJ for View Life Events Post Submit IEG script 
 */
public final class ViewLifeEventPostSubmitDetails extends
  Struct<ViewLifeEventPostSubmitDetails> {

  /**
   * xmlData starts as "", so a new instance carries no post-submit XML until it is set.
   */
  public ViewLifeEventPostSubmitDetails() {
  }

  /**
   * XML Data 
   */
  @DomainDefinitionAnnotation(base = "VIEW_LIFE_EVENTS_POST_SUBMIT_XML_DATA",
    main = "VIEW_LIFE_EVENTS_POST_SUBMIT_XML_DATA", mandatory = false)
  public String xmlData = ""; // blank string

  private static final long serialVersionUID = -1726826593;

}
