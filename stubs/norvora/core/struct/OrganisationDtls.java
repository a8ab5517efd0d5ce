// Stand-in for the core OrganisationDtls struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class OrganisationDtls extends Struct<OrganisationDtls> {

  private static final long serialVersionUID = 1L;

  public long organisationID;
  public String name = "";
  public long addressID;
  public long phoneNumberID;
  public long emailAddressID;
}
