// Stand-in for the core ConcernRoleKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ConcernRoleKey extends Struct<ConcernRoleKey> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID;
}
