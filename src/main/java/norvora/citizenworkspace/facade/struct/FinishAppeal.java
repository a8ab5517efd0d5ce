package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by finishAppeal().
 *
 */
public final class FinishAppeal extends
  norvora.util.type.struct.Struct<FinishAppeal> {

  /**
   * ID of the script execution to finish.
   */
  @DomainDefinitionAnnotation(main = "SCRIPT_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long scriptExecutionID = 0;

  /**
   * ID of the player use to create this script execution.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerExecutionID = 0;

  /**
   * Fixed serialization version; keep it stable for serialized compatibility. Both execution IDs
   * default to zero.
   */
  private static final long serialVersionUID = -1666718318L;
}
