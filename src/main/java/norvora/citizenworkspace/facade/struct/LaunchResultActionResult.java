/*
 * Returns the result action for a motivation as one XML string in xmlData, which stays empty until
 * the producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class LaunchResultActionResult
  extends norvora.util.type.struct.Struct<LaunchResultActionResult> {

  /**
   * XML data for result
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_MOTIVATION_LAUNCH_RESULT_ACTION", base = "CW_MOTIVATION_LAUNCH_RESULT_ACTION", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
