// Stand-in for the address wrapper: a row of the Address table; addressData holds KEY=value lines.
package norvora.piwrapper.impl;

import java.util.ArrayList;
import java.util.List;
import norvora.codetable.impl.CONCERNROLEADDRESSTYPEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.Sql;

public class Address extends Row {

  public Address() {
    super("Address", "addressID");
  }

  public String getAddressData() {
    return (String) val("addressData");
  }

  /** The values of KEY=value address lines, empty ones left out. */
  public static List<String> values(String addressData) {
    List<String> list = new ArrayList<>();
    for (String line : addressData.split("\n")) {
      String value = line.substring(line.indexOf('=') + 1).trim();
      if (!value.isEmpty()) {
        list.add(value);
      }
    }
    return list;
  }

  public String getOneLineAddressString() {
    return String.join(", ", values(str("addressData")));
  }

  public String getFormattedAddressData() {
    return String.join("\n", values(str("addressData")));
  }

  public double getLatitude() {
    return dbl("latitude");
  }

  public double getLongitude() {
    return dbl("longitude");
  }

  /** The type this address has for the concern role (ConcernRoleAddress row). */
  public CONCERNROLEADDRESSTYPEEntry getAddressType(ConcernRole concernRole) {
    for (java.util.Map<String, Object> row : Sql.rows("SELECT typeCode FROM ConcernRoleAddress"
      + " WHERE concernRoleID = ? AND addressID = ?", concernRole.getID(), getID())) {
      return CONCERNROLEADDRESSTYPEEntry.get((String) row.get("TYPECODE"));
    }
    throw new RecordNotFoundException("ConcernRoleAddress " + concernRole.getID() + " " + getID());
  }
}
