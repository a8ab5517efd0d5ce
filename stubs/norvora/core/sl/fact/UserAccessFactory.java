// Stand-in for the core UserAccess facade factory.
package norvora.core.sl.fact;

import norvora.core.sl.intf.UserAccess;

public final class UserAccessFactory {

  private UserAccessFactory() {
  }

  public static UserAccess newInstance() {
    return new UserAccess() {
    };
  }
}
