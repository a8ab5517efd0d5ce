// Stand-in for the core AlternateName entity factory.
package norvora.core.fact;

import norvora.core.intf.AlternateName;

public final class AlternateNameFactory {

  private AlternateNameFactory() {
  }

  public static AlternateName newInstance() {
    return new AlternateName() {
    };
  }
}
