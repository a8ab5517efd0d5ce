// Stand-in for the organisation wrapper: a row of the Organisation table.
package norvora.piwrapper.organization.impl;

import norvora.piwrapper.impl.Row;

public class Organisation extends Row {

  public Organisation() {
    super("Organisation", "organisationID");
  }

  public String getName() {
    return str("name");
  }
}
