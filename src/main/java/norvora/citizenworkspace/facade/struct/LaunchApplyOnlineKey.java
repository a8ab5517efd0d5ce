/*
 * Identifies an apply-online launch by a motivation ID and a program reference, both declared
 * non-mandatory, so an unset key simply carries 0L and an empty string.
 */
package norvora.citizenworkspace.facade.struct;

public final class LaunchApplyOnlineKey
  extends norvora.util.type.struct.Struct<LaunchApplyOnlineKey> {

  /**
   * Motivation ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long motivationID = 0L;

  /**
   * Program Reference
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PROGRAM_TYPE_REFERENCE", base = "PROGRAM_TYPE_REFERENCE", mandatory = false)
  public String programReference = "";

  private static final long serialVersionUID = 137040931L;
}
