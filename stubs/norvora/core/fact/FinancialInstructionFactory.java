// Stand-in for the core FinancialInstruction entity factory.
package norvora.core.fact;

import norvora.core.intf.FinancialInstruction;

public final class FinancialInstructionFactory {

  private FinancialInstructionFactory() {
  }

  public static FinancialInstruction newInstance() {
    return new FinancialInstruction() {
    };
  }
}
