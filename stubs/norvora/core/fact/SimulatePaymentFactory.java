// Stand-in for the core SimulatePayment entity factory.
package norvora.core.fact;

import norvora.core.intf.SimulatePayment;

public final class SimulatePaymentFactory {

  private SimulatePaymentFactory() {
  }

  public static SimulatePayment newInstance() {
    return new SimulatePayment() {
    };
  }
}
