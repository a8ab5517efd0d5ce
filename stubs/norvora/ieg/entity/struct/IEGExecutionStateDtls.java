// Stand-in for the script player's execution state details.
package norvora.ieg.entity.struct;

import norvora.util.type.struct.Struct;

public final class IEGExecutionStateDtls extends Struct<IEGExecutionStateDtls> {

  public boolean scriptCompleted;
}
