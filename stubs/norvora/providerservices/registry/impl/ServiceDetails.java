// Stand-in for the summary of a provider's service: a row of the Service table.
package norvora.providerservices.registry.impl;

import norvora.piwrapper.impl.Row;

public class ServiceDetails extends Row {

  public ServiceDetails() {
    super("Service", "serviceID");
  }

  public String getProviderName() {
    return str("providerName");
  }

  public String getAddress() {
    return str("address");
  }

  public String getPhoneNumber() {
    return str("phoneNumber");
  }

  public String getEmailAddress() {
    return str("emailAddress");
  }
}
