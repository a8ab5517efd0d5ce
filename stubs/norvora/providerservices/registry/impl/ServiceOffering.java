// Stand-in for a kind of service offered by providers: a row of the ServiceOffering table.
package norvora.providerservices.registry.impl;

import norvora.piwrapper.impl.Row;

public class ServiceOffering extends Row {

  public ServiceOffering() {
    super("ServiceOffering", "serviceOfferingID");
  }

  public String getName() {
    return str("name");
  }

  public String getDescription() {
    return str("description");
  }

  public String getReference() {
    return str("reference");
  }
}
