// Stand-in for the core OrganisationKeyStruct struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class OrganisationKeyStruct extends Struct<OrganisationKeyStruct> {

  private static final long serialVersionUID = 1L;

  public long organisationID;
}
