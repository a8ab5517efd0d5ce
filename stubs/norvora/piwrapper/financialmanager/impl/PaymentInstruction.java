// Stand-in for the payment instruction wrapper: a row of the PaymentInstruction table; concern
// role, amount and delivery method are those of its financial instruction.
package norvora.piwrapper.financialmanager.impl;

import norvora.codetable.impl.METHODOFDELIVERYEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.impl.Row;
import norvora.util.type.Money;

public class PaymentInstruction extends Row {

  public PaymentInstruction() {
    super("PaymentInstruction", "pmtInstructionID");
  }

  public ConcernRole getConcernRole() {
    return getFinInstruction().getConcernRole();
  }

  public PaymentInstrument getPaymentInstrument() {
    return Row.get(PaymentInstrument::new, lng("pmtInstrumentID"));
  }

  public FinancialInstruction getFinInstruction() {
    return Row.get(FinancialInstruction::new, lng("finInstructionID"));
  }

  public Money getAmount() {
    return getFinInstruction().getAmount();
  }

  public METHODOFDELIVERYEntry getDeliveryMethod() {
    return getFinInstruction().getDeliveryMethod();
  }
}
