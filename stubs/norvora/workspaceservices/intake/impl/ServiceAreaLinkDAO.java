// Stand-in for the DAO of service area links (table ServiceAreaLink); the key's relatedType picks
// counties or zip codes.
package norvora.workspaceservices.intake.impl;

import java.util.List;
import norvora.workspaceservices.intake.struct.SearchBySALinkTypeStatusIDKey;
import norvora.workspaceservices.util.impl.RowEntity;

public class ServiceAreaLinkDAO {

  public List<ServiceAreaLink> listCountiesByServiceArea(SearchBySALinkTypeStatusIDKey key) {
    return RowEntity.list(ServiceAreaLink::new, "SELECT * FROM ServiceAreaLink WHERE serviceAreaID=? AND relatedType=?"
      + " AND recordStatus=? ORDER BY serviceAreaLinkID", key.serviceAreaID, key.relatedType, key.recordStatus);
  }

  public List<ServiceAreaLink> listZipsByServiceArea(SearchBySALinkTypeStatusIDKey key) {
    return listCountiesByServiceArea(key);
  }
}
