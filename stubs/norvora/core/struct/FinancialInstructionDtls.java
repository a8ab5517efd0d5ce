// Stand-in for the core FinancialInstructionDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class FinancialInstructionDtls extends Struct<FinancialInstructionDtls> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID;
  public long concernRoleID;
  public Money amount = Money.kZeroMoney;
  public Date effectiveDate = Date.kZeroDate;
  public String statusCode = "";
  public String typeCode = "";
  public String currencyTypeCode = "";
  public String deliveryMethodType = "";
}
