// Stand-in for the core organisation administration service: the public offices of an organisation.
package norvora.core.intf;

import norvora.core.struct.OrgPublicOfficeList;
import norvora.core.struct.OrgPublicOfficeListDetails;
import norvora.core.struct.OrganisationKeyStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface AdminOrganisation {

  default OrgPublicOfficeList ListAllPublicOfficesInOrg(OrganisationKeyStruct key)
    throws AppException, InformationalException {
    final OrgPublicOfficeList list = new OrgPublicOfficeList();
    list.dtls.addAll(Sql.structs(OrgPublicOfficeListDetails.class, null,
      "SELECT locationID, name FROM Location WHERE organisationID = ? AND publicOfficeIndicator"
        + " ORDER BY name", key.organisationID));
    return list;
  }
}
