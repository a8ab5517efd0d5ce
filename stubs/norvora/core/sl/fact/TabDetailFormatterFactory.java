// Stand-in for the core TabDetailFormatter facade factory.
package norvora.core.sl.fact;

import norvora.core.sl.intf.TabDetailFormatter;

public final class TabDetailFormatterFactory {

  private TabDetailFormatterFactory() {
  }

  public static TabDetailFormatter newInstance() {
    return new TabDetailFormatter() {
    };
  }
}
