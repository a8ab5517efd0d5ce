// Stand-in for the core CaseHeader facade factory.
package norvora.core.facade.fact;

import norvora.core.facade.intf.CaseHeader;

public final class CaseHeaderFactory {

  private CaseHeaderFactory() {
  }

  public static CaseHeader newInstance() {
    return new CaseHeader() {
    };
  }
}
