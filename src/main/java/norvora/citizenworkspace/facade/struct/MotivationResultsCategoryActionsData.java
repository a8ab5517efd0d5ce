/*
 * Carries the actions of one results category as an XML string in xmlData, which stays empty until
 * the producer fills it in.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationResultsCategoryActionsData
  extends norvora.util.type.struct.Struct<MotivationResultsCategoryActionsData> {

  /**
   * XML data for results category actions
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_MOTIVATION_RESULTS_CATEGORY_ACTIONS_DATA", base = "CW_MOTIVATION_RESULTS_CATEGORY_ACTIONS_DATA", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
