/*
 * Carries life event recommendations as an XML string together with a header string; the header
 * shares the LIFE_EVENTS_HEADER domain used by the life event list and catalogue structs, and both
 * fields default to empty.
 */
package norvora.citizenworkspace.facade.struct;

public final class LifeEventRecommendationsDetails
  extends norvora.util.type.struct.Struct<LifeEventRecommendationsDetails> {

  /**
   * Recommendations of Life Event
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENT_RECOMMENDATIONS", base = "LIFE_EVENT_RECOMMENDATIONS", mandatory = false)
  public String recommendationsXML = "";

  /**
   * Header for Life Event Recommendations
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENTS_HEADER", base = "LIFE_EVENTS_HEADER", mandatory = false)
  public String header = "";

  private static final long serialVersionUID = -552084634L;
}
