// Stand-in for the core CaseHeaderConcernRoleDetailsList1 struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class CaseHeaderConcernRoleDetailsList1 extends Struct<CaseHeaderConcernRoleDetailsList1> {

  private static final long serialVersionUID = 1L;

  public final ValueList<CaseHeaderConcernRoleDetails1> dtls =
    new ValueList<>(CaseHeaderConcernRoleDetails1.class);
}
