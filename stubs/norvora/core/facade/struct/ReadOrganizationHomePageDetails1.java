// Stand-in for the core ReadOrganizationHomePageDetails1 struct.
package norvora.core.facade.struct;

import norvora.core.struct.OrganisationDtls;
import norvora.util.type.struct.Struct;

public class ReadOrganizationHomePageDetails1 extends Struct<ReadOrganizationHomePageDetails1> {

  private static final long serialVersionUID = 1L;

  public OrganisationDtls organisationDetails = new OrganisationDtls();
}
