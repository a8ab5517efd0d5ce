// Stand-in for the core ReadPaymentInstructionKey struct.
package norvora.core.facade.struct;

import norvora.util.type.struct.Struct;

public class ReadPaymentInstructionKey extends Struct<ReadPaymentInstructionKey> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID;
}
