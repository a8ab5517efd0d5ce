// Stand-in for the core CaseHeaderConcernRoleDetails1 struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseHeaderConcernRoleDetails1 extends Struct<CaseHeaderConcernRoleDetails1> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String caseReference = "";
  public String caseTypeCode = "";
  public String statusCode = "";
}
