// Stand-in for the core PaymentInstrument entity factory.
package norvora.core.fact;

import norvora.core.intf.PaymentInstrument;

public final class PaymentInstrumentFactory {

  private PaymentInstrumentFactory() {
  }

  public static PaymentInstrument newInstance() {
    return new PaymentInstrument() {
    };
  }
}
