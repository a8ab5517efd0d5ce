/*
 * Returns the page data for motivation results as one XML string in xmlData, which stays empty
 * until the producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationResultsPageDataResult
  extends norvora.util.type.struct.Struct<MotivationResultsPageDataResult> {

  /**
   * XML data for results
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_MOTIVATION_RESULTS_DATA", base = "CW_MOTIVATION_RESULTS_DATA", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
