// Stand-in for the list of all service offerings.
package norvora.providerservices.registry.impl;

import java.util.List;
import norvora.piwrapper.impl.Row;

public class ServiceOfferings {

  public List<ServiceOffering> listAll() {
    return Row.list(ServiceOffering::new, "SELECT * FROM ServiceOffering ORDER BY name");
  }
}
