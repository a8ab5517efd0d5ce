// Stand-in for the core LiabilityInstrumentDtls struct.
package norvora.core.struct;

import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public class LiabilityInstrumentDtls extends Struct<LiabilityInstrumentDtls> {

  private static final long serialVersionUID = 1L;

  public Money amount = Money.kZeroMoney;
  public long concernRoleID;
  public long liabInstrumentID;
}
