// Stand-in for the core ConcernRoleCommunicationKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ConcernRoleCommunicationKey extends Struct<ConcernRoleCommunicationKey> {

  private static final long serialVersionUID = 1L;

  public long communicationID;
}
