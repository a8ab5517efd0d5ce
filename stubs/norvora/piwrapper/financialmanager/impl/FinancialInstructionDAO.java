// Stand-in for the financial instruction DAO.
package norvora.piwrapper.financialmanager.impl;

import java.util.Map;
import norvora.core.struct.PaymentDateDetails;
import norvora.piwrapper.impl.Row;
import norvora.util.internal.Sql;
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
    for (Map<String, Object> row : Sql.rows("SELECT MIN(coverPeriodFrom) F, MAX(coverPeriodTo) T"
      + " FROM InstructionLineItem WHERE finInstructionID = ?", financialInstruction.getID())) {
      details.coverPeriodFrom = (Date) Sql.value(Date.class, row.get("F"));
      details.coverPeriodTo = (Date) Sql.value(Date.class, row.get("T"));
    }
    return details;
  }
}
