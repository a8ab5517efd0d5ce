// Stand-in for the core AmountDetail struct.
package norvora.core.sl.struct;

import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class AmountDetail extends Struct<AmountDetail> {

  private static final long serialVersionUID = 1L;

  public Money amount = Money.kZeroMoney;
}
