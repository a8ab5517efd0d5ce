package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Struct used by exitIEGScript().
 */
public final class ExitIEGScriptKey extends
  norvora.util.type.struct.Struct<ExitIEGScriptKey> {

  /**
   * ID of the IEG execution.
   */
  @DomainDefinitionAnnotation(main = "IEG_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long iegExecutionID = 0;

  /**
   * ID of the page player.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerID = 0;

  /**
   * Fixed serialization version, shared with several other key structs. Both IDs default to zero.
   */
  private static final long serialVersionUID = -1666718318L;
}
