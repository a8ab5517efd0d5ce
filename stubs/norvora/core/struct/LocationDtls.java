// Stand-in for the core LocationDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class LocationDtls extends Struct<LocationDtls> {

  private static final long serialVersionUID = 1L;

  public long locationID;
  public String name = "";
  public long organisationID;
  public long addressID;
  public long phoneNumberID;
  public long emailAddressID;
  public boolean publicOfficeIndicator;
}
