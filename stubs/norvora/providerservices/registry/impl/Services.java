// Stand-in for the services of providers by service offering.
package norvora.providerservices.registry.impl;

import java.util.List;
import norvora.piwrapper.impl.Row;

public class Services {

  public List<Service> listByServiceOffering(String serviceOfferingReference) {
    return Row.list(Service::new, "SELECT * FROM Service WHERE serviceOfferingReference = ?"
      + " ORDER BY serviceID", serviceOfferingReference);
  }
}
