// Stand-in for the instruction line item wrapper: a row of the InstructionLineItem table.
package norvora.piwrapper.financialmanager.impl;

import norvora.codetable.impl.CREDITDEBITEntry;
import norvora.codetable.impl.ILICATEGORYEntry;
import norvora.codetable.impl.ILITYPEEntry;
import norvora.piwrapper.impl.Row;
import norvora.util.type.Date;
import norvora.util.type.Money;

public class InstructionLineItem extends Row {

  public InstructionLineItem() {
    super("InstructionLineItem", "instructLineItemID");
  }

  public ILITYPEEntry getType() {
    return ILITYPEEntry.get(str("instructionLineItemType"));
  }

  public ILICATEGORYEntry getCategory() {
    return ILICATEGORYEntry.get(str("instructionLineItemCategory"));
  }

  public CREDITDEBITEntry getCreditDebitType() {
    return CREDITDEBITEntry.get(str("creditDebitType"));
  }

  public Money getAmount() {
    return money("amount");
  }

  public Long getCaseId() {
    return lng("caseID");
  }

  public Date getCoverPeriodFrom() {
    return date("coverPeriodFrom");
  }

  public Date getCoverPeriodTo() {
    return date("coverPeriodTo");
  }

  public Date getDueDate() {
    return date("dueDate");
  }

  public FinancialComponent getFinancialComponent() {
    return Row.get(FinancialComponent::new, lng("financialCompID"));
  }

  public FinancialInstruction getFinancialInstruction() {
    return Row.get(FinancialInstruction::new, lng("finInstructionID"));
  }
}
