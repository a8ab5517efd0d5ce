// Stand-in for the payment instruction DAO.
package norvora.piwrapper.financialmanager.impl;

import java.util.List;
import norvora.piwrapper.impl.Row;

public class PaymentInstructionDAO {

  public PaymentInstruction get(Long id) {
    // Read when first used: callers prove existence by touching a field.
    return Row.ref(PaymentInstruction::new, id);
  }

  public List<PaymentInstruction> searchByPaymentInstrument(PaymentInstrument instrument) {
    return Row.list(PaymentInstruction::new, "SELECT * FROM PaymentInstruction"
      + " WHERE pmtInstrumentID = ? ORDER BY pmtInstructionID", instrument.getID());
  }

  /** The payment instruction of the financial instruction, or null if there is none. */
  public PaymentInstruction readByFinancialInstruction(FinancialInstruction instruction) {
    return Row.first(PaymentInstruction::new, "SELECT * FROM PaymentInstruction"
      + " WHERE finInstructionID = ?", instruction.getID());
  }
}
