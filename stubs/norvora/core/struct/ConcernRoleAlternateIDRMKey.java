// Stand-in for the core ConcernRoleAlternateIDRMKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ConcernRoleAlternateIDRMKey extends Struct<ConcernRoleAlternateIDRMKey> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID;
}
