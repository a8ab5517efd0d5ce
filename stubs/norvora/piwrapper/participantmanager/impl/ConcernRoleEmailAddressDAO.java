// Stand-in for the concern role email address DAO.
package norvora.piwrapper.participantmanager.impl;

import java.util.List;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.impl.Row;

public class ConcernRoleEmailAddressDAO {

  public List<ConcernRoleEmailAddress> searchByConcernRole(ConcernRole concernRole) {
    return Row.list(ConcernRoleEmailAddress::new, "SELECT * FROM ConcernRoleEmailAddress"
      + " WHERE concernRoleID = ? ORDER BY concernRoleEmailAddressID", concernRole.getID());
  }
}
