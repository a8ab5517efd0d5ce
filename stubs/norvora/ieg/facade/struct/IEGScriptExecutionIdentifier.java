// Stand-in for the execution id given to player listeners.
package norvora.ieg.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGScriptExecutionIdentifier extends Struct<IEGScriptExecutionIdentifier> {

  public long executionID;
}
