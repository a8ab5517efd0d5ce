// Stand-in for a core financial event: listeners extend it (Multibinder); the host raises it.
package norvora.core.sl.event.impl;

import norvora.core.struct.FinancialComponentDtls;
import norvora.util.exception.InformationalException;

public abstract class FinancialComponentEvent {

  public void componentCreated(FinancialComponentDtls financialComponentDtls)
    throws InformationalException {
  }

  public void componentUpdated(FinancialComponentDtls financialComponentDtls)
    throws InformationalException {
  }
}
