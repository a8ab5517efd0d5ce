// Stand-in for the core SimulatePaymentResult struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class SimulatePaymentResult extends Struct<SimulatePaymentResult> {

  private static final long serialVersionUID = 1L;

  public Date enteredDate = Date.kZeroDate;
  public Money totalPayment = Money.kZeroMoney;
}
