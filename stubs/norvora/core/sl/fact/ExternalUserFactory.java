// Stand-in for the core ExternalUser facade factory.
package norvora.core.sl.fact;

import norvora.core.sl.intf.ExternalUser;

public final class ExternalUserFactory {

  private ExternalUserFactory() {
  }

  public static ExternalUser newInstance() {
    return new ExternalUser() {
    };
  }
}
