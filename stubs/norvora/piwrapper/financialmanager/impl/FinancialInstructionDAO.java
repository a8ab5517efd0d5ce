// Stand-in for the financial instruction DAO.
package norvora.piwrapper.financialmanager.impl;

import java.util.Map;
import norvora.core.struct.PaymentDateDetails;
import norvora.piwrapper.impl.Row;
import norvora.util.type.Date;

public class FinancialInstructionDAO {

  public FinancialInstruction get(Long id) {
    // Read when first used: callers prove existence by touching a field.
    return Row.ref(FinancialInstruction::new, id);
  }

  /** Paid on the instruction's effective date, for the period its line items cover. */
  public PaymentDateDetails readPaymentDateDetails(FinancialInstruction financialInstruction) {
    PaymentDateDetails details = new PaymentDateDetails();
    details.paymentDate = financialInstruction.getEffectiveDate();
    details.coverPeriodFrom = Date.kZeroDate;
    details.coverPeriodTo = Date.kZeroDate;
    for (Map<String, Object> row : Row.query("SELECT MIN(coverPeriodFrom) F, MAX(coverPeriodTo) T"
      + " FROM InstructionLineItem WHERE finInstructionID = ?", financialInstruction.getID())) {
      if (row.get("F") != null) {
        details.coverPeriodFrom = new Date(((java.util.Date) row.get("F")).getTime());
      }
      if (row.get("T") != null) {
        details.coverPeriodTo = new Date(((java.util.Date) row.get("T")).getTime());
      }
    }
    return details;
  }
}
