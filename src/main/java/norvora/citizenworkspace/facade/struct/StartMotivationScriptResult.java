package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The structure that holds details relating to the start script result
 * 
 */
public final class StartMotivationScriptResult extends Struct<StartMotivationScriptResult> {

  /**
   * The IEG execution ID
   */
  @DomainDefinitionAnnotation(main = "IEG_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long iegExecutionID = 0L;

  // _______________________________________________________________________
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 999795048L;
}
