// Stand-in for the core ExternalUser entity factory.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.ExternalUser;

public final class ExternalUserFactory {

  private ExternalUserFactory() {
  }

  public static ExternalUser newInstance() {
    return new ExternalUser() {
    };
  }
}
