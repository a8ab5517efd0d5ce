// Stand-in for the core InstructionLineItemDtlsList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class InstructionLineItemDtlsList extends Struct<InstructionLineItemDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<InstructionLineItemDtls> dtls =
    new ValueList<>(InstructionLineItemDtls.class);
}
