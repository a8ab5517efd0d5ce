// Stand-in for the core InstructionLineItem entity factory.
package norvora.core.fact;

import norvora.core.intf.InstructionLineItem;

public final class InstructionLineItemFactory {

  private InstructionLineItemFactory() {
  }

  public static InstructionLineItem newInstance() {
    return new InstructionLineItem() {
    };
  }
}
