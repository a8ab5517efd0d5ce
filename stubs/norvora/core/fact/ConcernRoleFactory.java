// Stand-in for the core ConcernRole entity factory.
package norvora.core.fact;

import norvora.core.intf.ConcernRole;

public final class ConcernRoleFactory {

  private ConcernRoleFactory() {
  }

  public static ConcernRole newInstance() {
    return new ConcernRole() {
    };
  }
}
