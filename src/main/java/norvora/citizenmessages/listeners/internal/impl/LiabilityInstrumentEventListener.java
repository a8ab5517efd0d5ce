/*
 * Subscribes to liability instrument events for overpayments issued and payments received; both
 * handlers have empty bodies, so neither event creates or changes any participant message here.
 */
package norvora.citizenmessages.listeners.internal.impl;

import norvora.core.sl.event.impl.LiabilityInstrumentEvent;
import norvora.core.struct.LiabilityInstrumentDtls;
import norvora.util.exception.InformationalException;

public class LiabilityInstrumentEventListener
  extends LiabilityInstrumentEvent {

  @Override
  public void overpaymentIssued(
    final LiabilityInstrumentDtls liabilityInstrumentDtls)
    throws InformationalException {

  }

  @Override
  public void paymentReceived(
    final LiabilityInstrumentDtls liabilityInstrumentDtls)
    throws InformationalException {

  }

}
