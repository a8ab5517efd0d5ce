// Stand-in for the core InstructionLineItemKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class InstructionLineItemKey extends Struct<InstructionLineItemKey> {

  private static final long serialVersionUID = 1L;

  public long instructLineItemID;
}
