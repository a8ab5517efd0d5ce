// Stand-in for the bank account wrapper: a row of the BankAccount table.
package norvora.piwrapper.impl;

public class BankAccount extends Row {

  public BankAccount() {
    super("BankAccount", "bankAccountID");
  }

  public String getAccountNumber() {
    return str("accountNumber");
  }

  public String getBankSortCode() {
    return str("bankSortCode");
  }
}
