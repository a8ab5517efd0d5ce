// Stand-in for the core CasesByConcernRoleIDKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CasesByConcernRoleIDKey extends Struct<CasesByConcernRoleIDKey> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID;
  public String statusCode = "";
}
