// Stand-in for the core payment instruction entity (table PaymentInstruction).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.FinInstructionID;
import norvora.core.struct.PaymentInstructionDtls;
import norvora.core.struct.PmtInstrumentID;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

public interface PaymentInstruction {

  default FinInstructionID readByPmtInstrumentID(PmtInstrumentID key)
    throws AppException, InformationalException {
    return CoreTables.read("PaymentInstruction", key, FinInstructionID.class);
  }

  default FinInstructionID readByPmtInstrumentID(NotFoundIndicator notFound, PmtInstrumentID key)
    throws AppException, InformationalException {
    return CoreTables.read(notFound, "PaymentInstruction", key, FinInstructionID.class);
  }

  default PaymentInstructionDtls readByFinInstructionID(NotFoundIndicator notFound,
    FinInstructionID key) throws AppException, InformationalException {
    return CoreTables.read(notFound, "PaymentInstruction", key, PaymentInstructionDtls.class);
  }
}
