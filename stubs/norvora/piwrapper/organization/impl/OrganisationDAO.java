// Stand-in for the organisation DAO: the agency's one Organisation row.
package norvora.piwrapper.organization.impl;

import norvora.piwrapper.impl.Row;

public class OrganisationDAO {

  /** The organisation, or null if none is configured. */
  public Organisation get() {
    return Row.first(Organisation::new, "SELECT * FROM Organisation ORDER BY organisationID");
  }
}
