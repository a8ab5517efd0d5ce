// Stand-in for the details of a remote system as listed for a life event.
package norvora.remotesystem.struct;

import norvora.util.type.struct.Struct;

public class RemoteSystemDetails extends Struct<RemoteSystemDetails> {

  private static final long serialVersionUID = 1L;

  public long remoteSystemID;
  public String systemName = "";
  public String displayName = "";
  public String description = "";
  public String status = "";
}
