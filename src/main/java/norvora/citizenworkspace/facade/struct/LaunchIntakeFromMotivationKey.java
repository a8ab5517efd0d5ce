/*
 * Bundles four inputs for launching intake from a motivation: a motivation ID, a program
 * reference, a navigator ID and a navigator token. The two IDs default to 0L and the two strings
 * to empty, and every one of the four fields is declared non-mandatory, so any of them may arrive
 * unset.
 */
package norvora.citizenworkspace.facade.struct;

public final class LaunchIntakeFromMotivationKey
  extends norvora.util.type.struct.Struct<LaunchIntakeFromMotivationKey> {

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

  /** Navigator ID */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)
  public long navigatorID = 0L;

  /**
   * Navigator token
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_NAV_TOKEN", base = "CW_NAV_TOKEN", mandatory = false)
  public String navigatorToken = "";

  private static final long serialVersionUID = -895578134L;
}
