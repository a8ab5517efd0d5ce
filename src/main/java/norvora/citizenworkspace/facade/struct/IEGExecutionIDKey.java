/*
 * Wraps a single IEG execution ID as a key; the ID is a long that defaults to 0L until a caller
 * sets it.
 */
package norvora.citizenworkspace.facade.struct;

public final class IEGExecutionIDKey
  extends norvora.util.type.struct.Struct<IEGExecutionIDKey> {

  /**
   * IEG Execution ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "IEG_EXECUTION_ID", base = "INTERNAL_ID", mandatory = false)
  public long iegExecutionID = 0L;

  private static final long serialVersionUID = 999795048L;
}
