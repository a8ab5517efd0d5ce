// Stand-in for the core DOMNextPaymentDtls struct.
package norvora.core.domainapi.gql.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class DOMNextPaymentDtls extends Struct<DOMNextPaymentDtls> {

  private static final long serialVersionUID = 1L;

  public Money amount = Money.kZeroMoney;
  public String component_name = "";
  public String delivery_method = "";
  public Date due_date = Date.kZeroDate;
  public DOMPeriod period = new DOMPeriod();
  public String type = "";
}
