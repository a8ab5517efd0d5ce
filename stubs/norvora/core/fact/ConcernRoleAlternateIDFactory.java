// Stand-in for the core ConcernRoleAlternateID entity factory.
package norvora.core.fact;

import norvora.core.intf.ConcernRoleAlternateID;

public final class ConcernRoleAlternateIDFactory {

  private ConcernRoleAlternateIDFactory() {
  }

  public static ConcernRoleAlternateID newInstance() {
    return new ConcernRoleAlternateID() {
    };
  }
}
