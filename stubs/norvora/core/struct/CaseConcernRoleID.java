// Stand-in for the core CaseConcernRoleID struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseConcernRoleID extends Struct<CaseConcernRoleID> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID;
}
