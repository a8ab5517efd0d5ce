// Stand-in for the link of a program type to a local office for a service area (table ProgramOfficeServiceAreaLink).
package norvora.workspaceservices.intake.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class ProgramOfficeServiceAreaLink extends RowEntity {

  public ProgramOfficeServiceAreaLink(Map<String, Object> row) {
    super("ProgramOfficeServiceAreaLink", "programOfficeServiceAreaLinkID", row);
  }

  public long getServiceAreaID() {
    return lng("serviceAreaID");
  }

  public long getLocationID() {
    return lng("locationID");
  }
}
