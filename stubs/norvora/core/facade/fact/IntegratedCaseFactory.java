// Stand-in for the core IntegratedCase facade factory.
package norvora.core.facade.fact;

import norvora.core.facade.intf.IntegratedCase;

public final class IntegratedCaseFactory {

  private IntegratedCaseFactory() {
  }

  public static IntegratedCase newInstance() {
    return new IntegratedCase() {
    };
  }
}
