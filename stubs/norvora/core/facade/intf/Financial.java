// Stand-in for the core financial facade: a payment or liability instruction with its line items.
package norvora.core.facade.intf;

import norvora.core.facade.struct.ReadLiabilityInstructionDetails1;
import norvora.core.facade.struct.ReadLiabilityInstructionKey;
import norvora.core.facade.struct.ReadPaymentInstructionDetails1;
import norvora.core.facade.struct.ReadPaymentInstructionKey;
import norvora.core.fact.FinancialInstructionFactory;
import norvora.core.fact.InstructionLineItemFactory;
import norvora.core.impl.CoreTables;
import norvora.core.struct.FinancialInstructionKey;
import norvora.core.struct.ILIFinInstructID;
import norvora.core.struct.PaymentInstructionDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Financial {

  default ReadPaymentInstructionDetails1 readPaymentInstruction1(ReadPaymentInstructionKey key)
    throws AppException, InformationalException {
    final ReadPaymentInstructionDetails1 details = new ReadPaymentInstructionDetails1();
    final FinancialInstructionKey finKey = new FinancialInstructionKey();
    finKey.finInstructionID = key.finInstructionID;
    details.finInstruction = FinancialInstructionFactory.newInstance().read(finKey);
    details.pmtInstruction = CoreTables.read("PaymentInstruction", finKey, PaymentInstructionDtls.class);
    final ILIFinInstructID iliKey = new ILIFinInstructID();
    iliKey.finInstructionID = key.finInstructionID;
    details.lineItems = InstructionLineItemFactory.newInstance().searchByFinInstructID(iliKey);
    return details;
  }

  default ReadLiabilityInstructionDetails1 readLiabilityInstruction1(ReadLiabilityInstructionKey key)
    throws AppException, InformationalException {
    final ReadLiabilityInstructionDetails1 details = new ReadLiabilityInstructionDetails1();
    final FinancialInstructionKey finKey = new FinancialInstructionKey();
    finKey.finInstructionID = key.finInstructionID;
    details.finInstruction = FinancialInstructionFactory.newInstance().read(finKey);
    final ILIFinInstructID iliKey = new ILIFinInstructID();
    iliKey.finInstructionID = key.finInstructionID;
    details.lineItems = InstructionLineItemFactory.newInstance().searchByFinInstructID(iliKey);
    return details;
  }
}
