// Stand-in for the core AmountEffectiveDate struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class AmountEffectiveDate extends Struct<AmountEffectiveDate> {

  private static final long serialVersionUID = 1L;

  public Money amount = Money.kZeroMoney;
  public Date effectiveDate = Date.kZeroDate;
}
