// Stand-in for the core CaseHeaderDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class CaseHeaderDtls extends Struct<CaseHeaderDtls> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String caseReference = "";
  public String caseTypeCode = "";
  public String statusCode = "";
  public long concernRoleID;
  public long integratedCaseID;
  public Date registrationDate = Date.kZeroDate;
}
