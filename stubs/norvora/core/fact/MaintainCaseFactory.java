// Stand-in for the core MaintainCase entity factory.
package norvora.core.fact;

import norvora.core.intf.MaintainCase;

public final class MaintainCaseFactory {

  private MaintainCaseFactory() {
  }

  public static MaintainCase newInstance() {
    return new MaintainCase() {
    };
  }
}
