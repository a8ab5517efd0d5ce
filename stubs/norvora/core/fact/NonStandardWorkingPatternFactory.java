// Stand-in for the core NonStandardWorkingPattern entity factory.
package norvora.core.fact;

import norvora.core.intf.NonStandardWorkingPattern;

public final class NonStandardWorkingPatternFactory {

  private NonStandardWorkingPatternFactory() {
  }

  public static NonStandardWorkingPattern newInstance() {
    return new NonStandardWorkingPattern() {
    };
  }
}
