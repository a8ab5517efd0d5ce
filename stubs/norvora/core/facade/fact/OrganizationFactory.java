// Stand-in for the core Organization facade factory.
package norvora.core.facade.fact;

import norvora.core.facade.intf.Organization;

public final class OrganizationFactory {

  private OrganizationFactory() {
  }

  public static Organization newInstance() {
    return new Organization() {
    };
  }
}
