// Stand-in for the core PaymentCancellationRequestDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class PaymentCancellationRequestDtls extends Struct<PaymentCancellationRequestDtls> {

  private static final long serialVersionUID = 1L;

  public Date creationDate = Date.kZeroDate;
}
