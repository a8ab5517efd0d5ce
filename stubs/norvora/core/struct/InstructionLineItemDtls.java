// Stand-in for the core InstructionLineItemDtls struct.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class InstructionLineItemDtls extends Struct<InstructionLineItemDtls> {

  private static final long serialVersionUID = 1L;

  public long instructLineItemID;
  public long finInstructionID;
  public long caseID;
  public long financialCompID;
  public Money amount = Money.kZeroMoney;
  public String creditDebitType = "";
  public String instructionLineItemType = "";
  public String instructionLineItemCategory = "";
  public Date coverPeriodFrom = Date.kZeroDate;
  public Date coverPeriodTo = Date.kZeroDate;
  public Date dueDate = Date.kZeroDate;
  public String statusCode = "";
}
