// Stand-in for the remote systems a life event can be sent to.
package norvora.remotesystem.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class RemoteSystemDetailsList extends Struct<RemoteSystemDetailsList> {

  private static final long serialVersionUID = 1L;

  public long lifeEventID;
  public final ValueList<RemoteSystemDetails> dtls = new ValueList<>(RemoteSystemDetails.class);
}
