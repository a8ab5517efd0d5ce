// Stand-in for the instruction line item DAO.
package norvora.piwrapper.financialmanager.impl;

import java.util.List;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.impl.Row;

public class InstructionLineItemDAO {

  public List<InstructionLineItem> searchByFinancialInstruction(FinancialInstruction instruction) {
    return Row.list(InstructionLineItem::new, "SELECT * FROM InstructionLineItem"
      + " WHERE finInstructionID = ? ORDER BY instructLineItemID", instruction.getID());
  }

  public List<InstructionLineItem> searchByCaseHeader(CaseHeader caseHeader) {
    return Row.list(InstructionLineItem::new, "SELECT * FROM InstructionLineItem"
      + " WHERE caseID = ? ORDER BY instructLineItemID", caseHeader.getID());
  }
}
