// Stand-in for the registry of citizen activities of all types.
package norvora.citizenactivity.impl;

import java.util.List;
import norvora.citizenactivity.codetable.impl.CITIZENACTIVITYTYPEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.impl.Row;

public class CitizenActivityRegistry {

  /** The activity with this ID; it is read (RecordNotFoundException if missing) when first used. */
  public CitizenActivity get(long citizenActivityID, CITIZENACTIVITYTYPEEntry type) {
    return Row.ref(CitizenActivity::new, citizenActivityID);
  }

  public List<CitizenActivity> searchByConcernRole(ConcernRole concernRole) {
    return Row.list(CitizenActivity::new, "SELECT * FROM CitizenActivity WHERE concernRoleID = ?"
      + " ORDER BY startDate, citizenActivityID", concernRole.getID());
  }
}
