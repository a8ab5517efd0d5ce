// Stand-in for the core DOMNextPayment struct.
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class DOMNextPayment extends Struct<DOMNextPayment> {

  private static final long serialVersionUID = 1L;

  public ArrayList<DOMDeduction> deductions = new ArrayList<>();
  public Date due_date = Date.kZeroDate;
  public ArrayList<DOMNextPaymentDtls> next_payments = new ArrayList<>();
  public Money total_payment = Money.kZeroMoney;
}
