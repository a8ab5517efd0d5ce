// Stand-in for the core ReadPaymentInstructionDetails1 struct.
package norvora.core.facade.struct;

import norvora.core.struct.FinancialInstructionDtls;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.core.struct.PaymentInstructionDtls;
import norvora.util.type.struct.Struct;

public class ReadPaymentInstructionDetails1 extends Struct<ReadPaymentInstructionDetails1> {

  private static final long serialVersionUID = 1L;

  public FinancialInstructionDtls finInstruction = new FinancialInstructionDtls();
  public PaymentInstructionDtls pmtInstruction = new PaymentInstructionDtls();
  public InstructionLineItemDtlsList lineItems = new InstructionLineItemDtlsList();
}
