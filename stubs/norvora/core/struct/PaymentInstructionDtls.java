// Stand-in for the core PaymentInstructionDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class PaymentInstructionDtls extends Struct<PaymentInstructionDtls> {

  private static final long serialVersionUID = 1L;

  public long pmtInstructionID;
  public long finInstructionID;
  public long pmtInstrumentID;
}
