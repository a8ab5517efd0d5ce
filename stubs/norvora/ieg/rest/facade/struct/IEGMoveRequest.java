// Stand-in for the script player's move request.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGMoveRequest extends Struct<IEGMoveRequest> {

  public long executionId;

  public String action = "";

  public String schemaName = "";

  public String script_id = "";

  public int loopIndex;

  public long actionLinkId;

  public String pageId = "";

  public String syncToken = "";
}
