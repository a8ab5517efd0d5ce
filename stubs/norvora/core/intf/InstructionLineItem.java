// Stand-in for the core instruction line item entity (table InstructionLineItem).
package norvora.core.intf;

import norvora.codetable.impl.CREDITDEBITEntry;
import norvora.core.impl.CoreTables;
import norvora.core.struct.AmountEffectiveDate;
import norvora.core.struct.ILICaseStatusAndTypeKey;
import norvora.core.struct.ILIFinInstructID;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.core.struct.InstructionLineItemKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface InstructionLineItem {

  default InstructionLineItemDtls read(InstructionLineItemKey key)
    throws AppException, InformationalException {
    return CoreTables.read("InstructionLineItem", key, InstructionLineItemDtls.class);
  }

  default InstructionLineItemDtlsList searchByFinInstructID(ILIFinInstructID key)
    throws AppException, InformationalException {
    final InstructionLineItemDtlsList list = new InstructionLineItemDtlsList();
    list.dtls.addAll(CoreTables.search("InstructionLineItem", key, InstructionLineItemDtls.class));
    return list;
  }

  /**
   * The net of the case's line items (debits paid out less credits) in its latest instruction of
   * the given status, with that instruction's date; a zero amount when there is none.
   */
  default AmountEffectiveDate readLastPaymentAndEffectiveDate(ILICaseStatusAndTypeKey key)
    throws AppException, InformationalException {
    for (AmountEffectiveDate last : Sql.structs(AmountEffectiveDate.class, null,
      "SELECT SUM(CASE WHEN i.creditDebitType = ? THEN i.amount ELSE -i.amount END) AS amount,"
        + " f.effectiveDate FROM InstructionLineItem i"
        + " JOIN FinancialInstruction f ON f.finInstructionID = i.finInstructionID"
        + " WHERE i.caseID = ? AND f.statusCode = ? GROUP BY f.finInstructionID, f.effectiveDate"
        + " ORDER BY f.effectiveDate DESC, f.finInstructionID DESC LIMIT 1",
      CREDITDEBITEntry.DEBIT.getCode(), key.caseID, key.statusCode)) {
      return last;
    }
    return new AmountEffectiveDate();
  }
}
