/*
 * Carries the tooltip data for the user's own items in motivation results as one XML string, empty
 * until the producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationResultsMyItemsData
  extends norvora.util.type.struct.Struct<MotivationResultsMyItemsData> {

  /**
   * XML data for results
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_MOTIVATION_RESULTS_MY_ITEMS_TOOLTIP_DATA", base = "CW_MOTIVATION_RESULTS_MY_ITEMS_TOOLTIP_DATA", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
