/*
 * Returns the outcome of an apply-online launch as one XML string in xmlData, which stays empty
 * until the producer fills it.
 */
package norvora.citizenworkspace.facade.struct;

public final class LaunchApplyOnlineResult
  extends norvora.util.type.struct.Struct<LaunchApplyOnlineResult> {

  /**
   * XML data for result
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_LAUNCH_APPLY_ONLINE_RESULT", base = "CW_LAUNCH_APPLY_ONLINE_RESULT", mandatory = false)
  public String xmlData = "";

  private static final long serialVersionUID = -1726826593L;
}
