// Stand-in for a core financial event: listeners extend it (Multibinder); the host raises it.
package norvora.core.sl.event.impl;

import norvora.core.struct.FinancialInstructionKey;
import norvora.util.exception.InformationalException;

public abstract class PaymentRegenerateEvent {

  public void paymentRegenerated(FinancialInstructionKey financialInstructionKey)
    throws InformationalException {
  }
}
