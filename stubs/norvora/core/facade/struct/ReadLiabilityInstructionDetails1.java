// Stand-in for the core ReadLiabilityInstructionDetails1 struct.
package norvora.core.facade.struct;

import norvora.core.struct.FinancialInstructionDtls;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.util.type.struct.Struct;

public class ReadLiabilityInstructionDetails1 extends Struct<ReadLiabilityInstructionDetails1> {

  private static final long serialVersionUID = 1L;

  public FinancialInstructionDtls finInstruction = new FinancialInstructionDtls();
  public InstructionLineItemDtlsList lineItems = new InstructionLineItemDtlsList();
}
