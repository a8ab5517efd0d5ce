// Stand-in for the core DOMInstruction struct.
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class DOMInstruction extends Struct<DOMInstruction> {

  private static final long serialVersionUID = 1L;

  public Money credit_total_amount = Money.kZeroMoney;
  public Money debit_total_amount = Money.kZeroMoney;
  public String delivery_method = "";
  public long id;
  public ArrayList<DOMInstructionLineItem> ilis = new ArrayList<>();
  public Date payment_date = Date.kZeroDate;
  public String status = "";
  public Money total_amount = Money.kZeroMoney;
}
