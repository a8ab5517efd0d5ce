// Stand-in for the address DAO.
package norvora.piwrapper.impl;

import java.util.List;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;

public class AddressDAO {

  public Address get(Long id) {
    return Row.get(Address::new, id);
  }

  /** The addresses linked to the concern role by ConcernRoleAddress rows in normal status. */
  public List<Address> listActiveAddressesByConcernRole(ConcernRole concernRole) {
    return Row.list(Address::new, "SELECT a.* FROM Address a JOIN ConcernRoleAddress c"
      + " ON c.addressID = a.addressID WHERE c.concernRoleID = ? AND c.statusCode = ?"
      + " ORDER BY c.concernRoleAddressID", concernRole.getID(), RECORDSTATUSEntry.NORMAL.getCode());
  }
}
