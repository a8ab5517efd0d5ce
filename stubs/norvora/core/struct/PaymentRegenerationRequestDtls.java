// Stand-in for the core PaymentRegenerationRequestDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public class PaymentRegenerationRequestDtls extends Struct<PaymentRegenerationRequestDtls> {

  private static final long serialVersionUID = 1L;

  public long pmtRegenerationRequestID;
  public long pmtInstructionID;
  public Date requestDate = Date.kZeroDate;
}
