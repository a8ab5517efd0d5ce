// Stand-in for the core payment regeneration request entity (table PaymentRegenerationRequest).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.PaymentInstructionKey;
import norvora.core.struct.PaymentRegenerationRequestDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface PaymentRegenerationRequest {

  default PaymentRegenerationRequestDtls readByPmtInstructionID(PaymentInstructionKey key)
    throws AppException, InformationalException {
    return CoreTables.read("PaymentRegenerationRequest", key, PaymentRegenerationRequestDtls.class);
  }
}
