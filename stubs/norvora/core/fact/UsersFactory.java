// Stand-in for the core Users entity factory.
package norvora.core.fact;

import norvora.core.intf.Users;

public final class UsersFactory {

  private UsersFactory() {
  }

  public static Users newInstance() {
    return new Users() {
    };
  }
}
