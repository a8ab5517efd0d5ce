// Stand-in for the core CaseNominee entity factory.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.CaseNominee;

public final class CaseNomineeFactory {

  private CaseNomineeFactory() {
  }

  public static CaseNominee newInstance() {
    return new CaseNominee() {
    };
  }
}
