// Stand-in for the core FinancialInstructionIDKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class FinancialInstructionIDKey extends Struct<FinancialInstructionIDKey> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID;
}
