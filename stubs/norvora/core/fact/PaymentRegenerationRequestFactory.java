// Stand-in for the core PaymentRegenerationRequest entity factory.
package norvora.core.fact;

import norvora.core.intf.PaymentRegenerationRequest;

public final class PaymentRegenerationRequestFactory {

  private PaymentRegenerationRequestFactory() {
  }

  public static PaymentRegenerationRequest newInstance() {
    return new PaymentRegenerationRequest() {
    };
  }
}
