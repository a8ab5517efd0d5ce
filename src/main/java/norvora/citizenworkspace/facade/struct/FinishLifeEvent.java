package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by finishLifeEvent().
 */
public final class FinishLifeEvent extends
  norvora.util.type.struct.Struct<FinishLifeEvent> {

  /**
   * ID of the script execution to finish.
   */
  @DomainDefinitionAnnotation(main = "IEG_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long scriptExecutionID = 0;

  /**
   * ID of the page player.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long playerExecutionID = 0;

  /**
   * Fixed serialization version. Both IDs default to zero when unset.
   */
  private static final long serialVersionUID = -1666718318L;
}
