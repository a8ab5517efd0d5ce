// Stand-in for the script admin's read-only flag details.
package norvora.ieg.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGScriptExecutionDetails extends Struct<IEGScriptExecutionDetails> {

  public long executionID;

  public boolean readOnly;
}
