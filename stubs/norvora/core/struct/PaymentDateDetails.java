// Stand-in for the core PaymentDateDetails struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class PaymentDateDetails extends Struct<PaymentDateDetails> {

  private static final long serialVersionUID = 1L;

  public Date coverPeriodFrom = Date.kZeroDate;
  public Date coverPeriodTo = Date.kZeroDate;
  public Date paymentDate = Date.kZeroDate;
}
