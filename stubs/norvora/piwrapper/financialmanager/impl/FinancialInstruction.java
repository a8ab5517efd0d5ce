// Stand-in for the financial instruction wrapper: a row of the FinancialInstruction table.
package norvora.piwrapper.financialmanager.impl;

import norvora.codetable.impl.FININSTRUCTIONSTATUSEntry;
import norvora.codetable.impl.METHODOFDELIVERYEntry;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.impl.Row;
import norvora.util.type.Date;
import norvora.util.type.Money;

public class FinancialInstruction extends Row {

  public FinancialInstruction() {
    super("FinancialInstruction", "finInstructionID");
  }

  public Date getEffectiveDate() {
    return date("effectiveDate");
  }

  public Money getAmount() {
    return money("amount");
  }

  public FININSTRUCTIONSTATUSEntry getStatus() {
    return FININSTRUCTIONSTATUSEntry.get(str("statusCode"));
  }

  public METHODOFDELIVERYEntry getDeliveryMethod() {
    return METHODOFDELIVERYEntry.get(str("deliveryMethodType"));
  }

  public ConcernRole getConcernRole() {
    return new ConcernRoleDAO().get(lng("concernRoleID"));
  }
}
