// Stand-in for the case deduction item wrapper: a row of the CaseDeductionItem table.
package norvora.piwrapper.impl;

import norvora.codetable.impl.DEDUCTIONNAMEEntry;

public class CaseDeductionItem extends Row {

  public CaseDeductionItem() {
    super("CaseDeductionItem", "caseDeductionItemID");
  }

  public DEDUCTIONNAMEEntry getName() {
    return DEDUCTIONNAMEEntry.get(str("deductionName"));
  }
}
