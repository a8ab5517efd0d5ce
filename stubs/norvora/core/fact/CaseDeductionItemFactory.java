// Stand-in for the core CaseDeductionItem entity factory.
package norvora.core.fact;

import norvora.core.intf.CaseDeductionItem;

public final class CaseDeductionItemFactory {

  private CaseDeductionItemFactory() {
  }

  public static CaseDeductionItem newInstance() {
    return new CaseDeductionItem() {
    };
  }
}
