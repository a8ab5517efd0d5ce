// Stand-in for the core AdminOrganisation entity factory.
package norvora.core.fact;

import norvora.core.intf.AdminOrganisation;

public final class AdminOrganisationFactory {

  private AdminOrganisationFactory() {
  }

  public static AdminOrganisation newInstance() {
    return new AdminOrganisation() {
    };
  }
}
