// Stand-in for the script player's execution state key.
package norvora.ieg.entity.struct;

import norvora.util.type.struct.Struct;

public final class IEGExecutionStateKey extends Struct<IEGExecutionStateKey> {

  public long executionID;
}
