// Stand-in for the core ConcernRoleDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class ConcernRoleDtls extends Struct<ConcernRoleDtls> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID;
  public String concernRoleName = "";
  public String concernRoleType = "";
  public String statusCode = "";
}
