// Stand-in for the core PISearchResultDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class PISearchResultDtls extends Struct<PISearchResultDtls> {

  private static final long serialVersionUID = 1L;

  public Money amount = Money.kZeroMoney;
  public String deliveryMethodType = "";
  public Date effectiveDate = Date.kZeroDate;
  public long pmtInstrumentID;
  public String reconcilStatusCode = "";
}
