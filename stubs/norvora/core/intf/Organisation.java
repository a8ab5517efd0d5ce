// Stand-in for the core organisation entity (table Organisation, one row: the agency).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.OrganisationDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Organisation {

  default OrganisationDtls readOne() throws AppException, InformationalException {
    return CoreTables.first(OrganisationDtls.class,
      "SELECT * FROM Organisation ORDER BY organisationID");
  }
}
