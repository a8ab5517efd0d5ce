// Stand-in for a core financial event: listeners extend it (Multibinder); the host raises it.
package norvora.core.sl.event.impl;

import norvora.core.struct.PaymentInstrumentDtls;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.util.exception.InformationalException;

public abstract class PaymentInstrumentEvent {

  public void paymentIssued(PaymentInstrumentDtls paymentInstrumentDtls)
    throws InformationalException {
  }

  public void paymentCancelled(PaymentInstrumentKey paymentInstrumentKey)
    throws InformationalException {
  }

  public void paymentInstrumentModified(PaymentInstrumentDtls paymentInstrumentDtls)
    throws InformationalException {
  }
}
