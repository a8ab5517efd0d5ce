package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * XML data to be passed to CW CDEJ for View Life Events Launch IEG script
 */
public final class ViewLifeEventLaunchDetails extends
  Struct<ViewLifeEventLaunchDetails> {

  /**
   * xmlData starts as "", so a new instance carries no launch XML until it is set.
   */
  public ViewLifeEventLaunchDetails() {
  }

  /**
   * XML Data
   */
  @DomainDefinitionAnnotation(base = "VIEW_LIFE_EVENT_LAUNCH_XML_DATA",
    main = "VIEW_LIFE_EVENT_LAUNCH_XML_DATA", mandatory = false)
  public String xmlData = ""; // blank string

  private static final long serialVersionUID = -1726826593;

}
