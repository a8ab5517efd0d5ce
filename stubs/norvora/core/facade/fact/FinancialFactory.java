// Stand-in for the core Financial facade factory.
package norvora.core.facade.fact;

import norvora.core.facade.intf.Financial;

public final class FinancialFactory {

  private FinancialFactory() {
  }

  public static Financial newInstance() {
    return new Financial() {
    };
  }
}
