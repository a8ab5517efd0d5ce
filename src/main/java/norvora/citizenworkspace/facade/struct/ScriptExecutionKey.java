/*
 * Wraps one IEG execution ID as a key that starts at 0, and it shares the IEG_EXECUTION_ID domain
 * with PlayerIDKey and SetupAppealResult.
 */
package norvora.citizenworkspace.facade.struct;

/**
 * Struct for script execution ID
 *  
 */
public final class ScriptExecutionKey extends norvora.util.type.struct.Struct<ScriptExecutionKey> {

  public ScriptExecutionKey() {
    scriptExecutionID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "IEG_EXECUTION_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long scriptExecutionID;
  private static final long serialVersionUID = 999795048L;
}
