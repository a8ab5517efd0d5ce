// Stand-in for the core ConcernRoleImageKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ConcernRoleImageKey extends Struct<ConcernRoleImageKey> {

  private static final long serialVersionUID = 1L;

  public long concernRoleImageID;
}
