// Stand-in for the core MaintainRelatedCases entity factory.
package norvora.core.fact;

import norvora.core.intf.MaintainRelatedCases;

public final class MaintainRelatedCasesFactory {

  private MaintainRelatedCasesFactory() {
  }

  public static MaintainRelatedCases newInstance() {
    return new MaintainRelatedCases() {
    };
  }
}
