// Stand-in for the core PaymentInstrumentDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class PaymentInstrumentDtls extends Struct<PaymentInstrumentDtls> {

  private static final long serialVersionUID = 1L;

  public Money amount = Money.kZeroMoney;
  public long caseNomineeID;
  public long concernRoleID;
  public String currencyTypeCode = "";
  public String deliveryMethodType = "";
  public Date effectiveDate = Date.kZeroDate;
  public long pmtInstrumentID;
  public String reconcilStatusCode = "";
}
