// Stand-in for the core Organisation entity factory.
package norvora.core.fact;

import norvora.core.intf.Organisation;

public final class OrganisationFactory {

  private OrganisationFactory() {
  }

  public static Organisation newInstance() {
    return new Organisation() {
    };
  }
}
