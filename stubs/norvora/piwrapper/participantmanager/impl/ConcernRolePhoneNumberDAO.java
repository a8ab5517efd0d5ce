// Stand-in for the concern role phone number DAO.
package norvora.piwrapper.participantmanager.impl;

import java.util.List;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.impl.Row;

public class ConcernRolePhoneNumberDAO {

  public List<ConcernRolePhoneNumber> searchByConcernRole(ConcernRole concernRole) {
    return Row.list(ConcernRolePhoneNumber::new, "SELECT * FROM ConcernRolePhoneNumber"
      + " WHERE concernRoleID = ? ORDER BY concernRolePhoneNumberID", concernRole.getID());
  }
}
