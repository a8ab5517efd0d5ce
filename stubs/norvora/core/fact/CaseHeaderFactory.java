// Stand-in for the core CaseHeader entity factory.
package norvora.core.fact;

import norvora.core.intf.CaseHeader;

public final class CaseHeaderFactory {

  private CaseHeaderFactory() {
  }

  public static CaseHeader newInstance() {
    return new CaseHeader() {
    };
  }
}
