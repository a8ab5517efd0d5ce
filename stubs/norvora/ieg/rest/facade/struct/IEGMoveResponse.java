// Stand-in for the script player's move response.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGMoveResponse extends Struct<IEGMoveResponse> {

  public boolean scriptCompleted;
}
