// Stand-in for the payment instrument wrapper: a row of the PaymentInstrument table.
package norvora.piwrapper.financialmanager.impl;

import norvora.codetable.impl.CURRENCYEntry;
import norvora.codetable.impl.METHODOFDELIVERYEntry;
import norvora.codetable.impl.PMTRECONCILIATIONSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.impl.Address;
import norvora.piwrapper.impl.BankAccount;
import norvora.piwrapper.impl.Row;
import norvora.util.internal.Sql;
import norvora.util.type.Date;
import norvora.util.type.Money;

public class PaymentInstrument extends Row {

  public PaymentInstrument() {
    super("PaymentInstrument", "pmtInstrumentID");
  }

  public ConcernRole getConcernRole() {
    return new ConcernRoleDAO().get(lng("concernRoleID"));
  }

  public METHODOFDELIVERYEntry getDeliveryMethod() {
    return METHODOFDELIVERYEntry.get(str("deliveryMethodType"));
  }

  public PMTRECONCILIATIONSTATUSEntry getPaymentReconcilStatus() {
    return PMTRECONCILIATIONSTATUSEntry.get(str("reconcilStatusCode"));
  }

  public CURRENCYEntry getCurrencyType() {
    return CURRENCYEntry.get(str("currencyTypeCode"));
  }

  public Money getAmount() {
    return money("amount");
  }

  public Date getEffectiveDate() {
    return date("effectiveDate");
  }

  public String getReferenceNumber() {
    return str("referenceNumber");
  }

  public String getReferenceText() {
    return str("referenceText");
  }

  /** The name of the case nominee paid (CaseNominee row), or else of the concern role. */
  public String getNomineeName() {
    for (java.util.Map<String, Object> row : Sql.rows("SELECT c.concernRoleName FROM CaseNominee n"
      + " JOIN ConcernRole c ON c.concernRoleID = n.concernRoleID WHERE n.caseNomineeID = ?",
      lng("caseNomineeID"))) {
      return (String) row.get("CONCERNROLENAME");
    }
    return getConcernRole().getName();
  }

  public Address getAddress() {
    return Row.get(Address::new, lng("addressID"));
  }

  public BankAccount getBankAccount() {
    return Row.get(BankAccount::new, lng("bankAccountID"));
  }
}
