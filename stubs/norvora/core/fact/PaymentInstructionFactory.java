// Stand-in for the core PaymentInstruction entity factory.
package norvora.core.fact;

import norvora.core.intf.PaymentInstruction;

public final class PaymentInstructionFactory {

  private PaymentInstructionFactory() {
  }

  public static PaymentInstruction newInstance() {
    return new PaymentInstruction() {
    };
  }
}
