// Stand-in for the registry of service offerings and the providers' services.
package norvora.providerservices.registry.impl;

import java.util.ArrayList;
import java.util.List;
import norvora.piwrapper.impl.Row;

public class ServiceRegistry {

  /** The service, or null if there is none (the location flag selects nothing here). */
  public Service readService(long serviceID, boolean hasMultipleLocations) {
    return Row.first(Service::new, "SELECT * FROM Service WHERE serviceID = ?", serviceID);
  }

  /** The offering with this reference, or null if there is none. */
  public ServiceOffering getServiceOffering(String reference) {
    return Row.first(ServiceOffering::new, "SELECT * FROM ServiceOffering WHERE reference = ?",
      reference);
  }

  public List<ServiceOffering> listServiceOfferingsByGroup(String groupReference) {
    return Row.list(ServiceOffering::new, "SELECT * FROM ServiceOffering"
      + " WHERE groupReference = ? ORDER BY name", groupReference);
  }

  public List<Service> listServicesByServiceOffering(ServiceOffering serviceOffering) {
    return new Services().listByServiceOffering(serviceOffering.getReference());
  }

  public List<ServiceDetails> listServiceDetailsByServiceOffering(ServiceOffering serviceOffering) {
    return new ArrayList<>(listServicesByServiceOffering(serviceOffering));
  }
}
