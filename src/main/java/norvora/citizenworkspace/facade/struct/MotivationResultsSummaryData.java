/*
 * Carries the summary of a motivation's results as one XML string in xmlData, which stays empty
 * until the producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationResultsSummaryData
  extends norvora.util.type.struct.Struct<MotivationResultsSummaryData> {

  /**
   * XML data for results summary
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_MOTIVATION_RESULTS_SUMMARY_DATA", base = "CW_MOTIVATION_RESULTS_SUMMARY_DATA", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
