// Stand-in for the financial component wrapper: a row of the FinancialComponent table.
package norvora.piwrapper.financialmanager.impl;

import norvora.piwrapper.impl.Row;

public class FinancialComponent extends Row {

  public FinancialComponent() {
    super("FinancialComponent", "financialCompID");
  }
}
