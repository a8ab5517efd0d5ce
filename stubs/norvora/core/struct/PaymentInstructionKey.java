// Stand-in for the core PaymentInstructionKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class PaymentInstructionKey extends Struct<PaymentInstructionKey> {

  private static final long serialVersionUID = 1L;

  public long pmtInstructionID;
}
