// Stand-in for the core WorkingPattern entity factory.
package norvora.core.fact;

import norvora.core.intf.WorkingPattern;

public final class WorkingPatternFactory {

  private WorkingPatternFactory() {
  }

  public static WorkingPattern newInstance() {
    return new WorkingPattern() {
    };
  }
}
