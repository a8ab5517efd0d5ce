/*
 * Carries the context data for a motivation's results as one XML string in xmlData, which stays
 * empty until the producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationResultsContextData
  extends norvora.util.type.struct.Struct<MotivationResultsContextData> {

  /**
   * XML data for motivation results context
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_MOTIVATION_RESULTS_CONTEXT_DATA", base = "CW_MOTIVATION_RESULTS_CONTEXT_DATA", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
