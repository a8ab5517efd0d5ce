// Stand-in for a provider's service offered at a location: a row of the Service table; its
// specialties, accreditations and other services are ServiceAttribute rows (kind SPECIALTY,
// ACCREDITATION, OTHERSERVICE).
package norvora.providerservices.registry.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import norvora.util.internal.Sql;

public class Service extends ServiceDetails {

  public long getProviderConcernRoleID() {
    return lng("providerConcernRoleID");
  }

  public String getServiceName() {
    return str("serviceName");
  }

  public String getDescription() {
    return str("description");
  }

  public String getWebAddress() {
    return str("webAddress");
  }

  public Double getLatitude() {
    return dbl("latitude");
  }

  public Double getLongitude() {
    return dbl("longitude");
  }

  public boolean getAcceptCWReferral() {
    return bool("acceptCWReferral");
  }

  public Boolean hasMultipleLocations() {
    return bool("hasMultipleLocations");
  }

  public String getEligibility() {
    return str("eligibility");
  }

  public String getIntakeProcedure() {
    return str("intakeProcedure");
  }

  public String getAreaServed() {
    return str("areaServed");
  }

  public String getDocumentsNeeded() {
    return str("documentsNeeded");
  }

  public String getProviderClientInfo() {
    return str("providerClientInfo");
  }

  public String getFees() {
    return str("fees");
  }

  private Map<Long, String> attributes(String kind) {
    Map<Long, String> map = new LinkedHashMap<>();
    for (Map<String, Object> row : Sql.rows("SELECT serviceAttributeID, name FROM ServiceAttribute"
      + " WHERE serviceID = ? AND kind = ? ORDER BY serviceAttributeID", getID(), kind)) {
      map.put(((Number) row.get("SERVICEATTRIBUTEID")).longValue(), (String) row.get("NAME"));
    }
    return map;
  }

  public Map<Long, String> getSpecialtiesWithMap() {
    return attributes("SPECIALTY");
  }

  public Map<Long, String> getAccreditionsWithMap() {
    return attributes("ACCREDITATION");
  }

  public Map<Long, String> getOtherServicesWithMap() {
    return attributes("OTHERSERVICE");
  }

  public List<String> getSpecialties() {
    return new ArrayList<>(getSpecialtiesWithMap().values());
  }

  public List<String> getAccreditions() {
    return new ArrayList<>(getAccreditionsWithMap().values());
  }

  public List<String> getOtherServices() {
    return new ArrayList<>(getOtherServicesWithMap().values());
  }
}
