// Stand-in for the core FinancialInstructionKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class FinancialInstructionKey extends Struct<FinancialInstructionKey> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID;
}
