// Stand-in for the core DOMInstructionLineItem struct.
package norvora.core.domainapi.gql.facade.struct;

import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class DOMInstructionLineItem extends Struct<DOMInstructionLineItem> {

  private static final long serialVersionUID = 1L;

  public long id;
  public String component_name = "";
  public Money credit_amount = Money.kZeroMoney;
  public Money debit_amount = Money.kZeroMoney;
  public long payment_correction_id;
  public DOMPeriod period = new DOMPeriod();
  public String status = "";
  public String third_party_name = "";
  public String type = "";
}
