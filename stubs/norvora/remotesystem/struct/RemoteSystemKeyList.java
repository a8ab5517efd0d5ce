// Stand-in for the remote systems chosen for a life event (tab-separated "ID|..." rows).
package norvora.remotesystem.struct;

import norvora.util.type.struct.Struct;

public class RemoteSystemKeyList extends Struct<RemoteSystemKeyList> {

  private static final long serialVersionUID = 1L;

  public long lifeEventID;
  public long playerExecutionID;
  public String keyList = "";
}
