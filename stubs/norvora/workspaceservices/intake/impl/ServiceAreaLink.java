// Stand-in for the link of a service area to a county or zip code (table ServiceAreaLink).
package norvora.workspaceservices.intake.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class ServiceAreaLink extends RowEntity {

  public ServiceAreaLink(Map<String, Object> row) {
    super("ServiceAreaLink", "serviceAreaLinkID", row);
  }

  public String getRelatedCode() {
    return str("relatedCode");
  }
}
