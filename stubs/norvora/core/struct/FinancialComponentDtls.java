// Stand-in for the core FinancialComponentDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class FinancialComponentDtls extends Struct<FinancialComponentDtls> {

  private static final long serialVersionUID = 1L;

  public long financialCompID;
  public long caseID;
  public long concernRoleID;
  public Money amount = Money.kZeroMoney;
  public Date dueDate = Date.kZeroDate;
  public String typeCode = "";
  public String statusCode = "";
  public String deliveryMethodType = "";
  public String componentName = "";
  public Date coverPeriodFrom = Date.kZeroDate;
  public Date coverPeriodTo = Date.kZeroDate;
}
