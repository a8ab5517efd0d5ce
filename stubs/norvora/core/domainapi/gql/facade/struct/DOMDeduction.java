// Stand-in for the core DOMDeduction struct.
package norvora.core.domainapi.gql.facade.struct;

import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class DOMDeduction extends Struct<DOMDeduction> {

  private static final long serialVersionUID = 1L;

  public Money amount = Money.kZeroMoney;
  public String name = "";
  public long payment_correction_id;
  public String third_party_name = "";
  public String type = "";
}
