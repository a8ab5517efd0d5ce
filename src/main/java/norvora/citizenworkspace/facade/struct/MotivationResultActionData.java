/*
 * Carries the result action data for a motivation as one XML string in xmlData, empty until the
 * producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class MotivationResultActionData
  extends norvora.util.type.struct.Struct<MotivationResultActionData> {

  /**
   * XML data for results
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_MOTIVATION_RESULT_ACTION_DATA", base = "CW_MOTIVATION_RESULT_ACTION_DATA", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
