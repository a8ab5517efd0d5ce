// Stand-in for the core DOMDecision struct.
package norvora.core.domainapi.gql.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class DOMDecision extends Struct<DOMDecision> {

  private static final long serialVersionUID = 1L;

  public long id;
  public long benefit_id;
  public Money amount = Money.kZeroMoney;
  public Date decision_date = Date.kZeroDate;
}
