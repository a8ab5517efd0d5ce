// Stand-in for a core financial event: listeners extend it (Multibinder); the host raises it.
package norvora.core.sl.event.impl;

import norvora.core.struct.LiabilityInstrumentDtls;
import norvora.util.exception.InformationalException;

public abstract class LiabilityInstrumentEvent {

  public void overpaymentIssued(LiabilityInstrumentDtls liabilityInstrumentDtls)
    throws InformationalException {
  }

  public void paymentReceived(LiabilityInstrumentDtls liabilityInstrumentDtls)
    throws InformationalException {
  }
}
