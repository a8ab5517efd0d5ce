// Stand-in for the core ConcernRoleImage entity factory.
package norvora.core.fact;

import norvora.core.intf.ConcernRoleImage;

public final class ConcernRoleImageFactory {

  private ConcernRoleImageFactory() {
  }

  public static ConcernRoleImage newInstance() {
    return new ConcernRoleImage() {
    };
  }
}
