// Stand-in for the case deduction item DAO.
package norvora.piwrapper.impl;

import norvora.piwrapper.financialmanager.impl.FinancialComponent;
import norvora.util.exception.RecordNotFoundException;

public class CaseDeductionItemDAO {

  public CaseDeductionItem readByFinancialComponent(FinancialComponent component) {
    CaseDeductionItem item = Row.first(CaseDeductionItem::new,
      "SELECT * FROM CaseDeductionItem WHERE financialCompID = ?", component.getID());
    if (item == null) {
      throw new RecordNotFoundException("CaseDeductionItem of FinancialComponent " + component.getID());
    }
    return item;
  }
}
