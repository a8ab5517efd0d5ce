// Stand-in for the organisation location wrapper: a row of the Location table.
package norvora.piwrapper.organization.impl;

import norvora.piwrapper.impl.Row;

public class Location extends Row {

  public Location() {
    super("Location", "locationID");
  }

  public String getName() {
    return str("name");
  }
}
