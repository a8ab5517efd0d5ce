// Stand-in for the core financial instruction entity (table FinancialInstruction).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.FinInstructionID;
import norvora.core.struct.FinancialInstructionDtls;
import norvora.core.struct.FinancialInstructionKey;
import norvora.core.struct.PaymentDateDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface FinancialInstruction {

  default FinancialInstructionDtls read(FinancialInstructionKey key)
    throws AppException, InformationalException {
    return CoreTables.read("FinancialInstruction", key, FinancialInstructionDtls.class);
  }

  /** The payment date of the instruction and the period its line items cover. */
  default PaymentDateDetails readPaymentDateDetailsByInstructionID(FinInstructionID key)
    throws AppException, InformationalException {
    return CoreTables.first(PaymentDateDetails.class,
      "SELECT f.effectiveDate AS paymentDate, MIN(i.coverPeriodFrom) AS coverPeriodFrom,"
        + " MAX(i.coverPeriodTo) AS coverPeriodTo FROM FinancialInstruction f"
        + " LEFT JOIN InstructionLineItem i ON i.finInstructionID = f.finInstructionID"
        + " WHERE f.finInstructionID = ? GROUP BY f.effectiveDate", key.finInstructionID);
  }
}
