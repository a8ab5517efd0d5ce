// Stand-in for the core LiabilityInstruction entity factory.
package norvora.core.fact;

import norvora.core.intf.LiabilityInstruction;

public final class LiabilityInstructionFactory {

  private LiabilityInstructionFactory() {
  }

  public static LiabilityInstruction newInstance() {
    return new LiabilityInstruction() {
    };
  }
}
