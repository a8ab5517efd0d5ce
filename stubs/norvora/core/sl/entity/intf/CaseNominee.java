// Stand-in for the core case nominee entity (table CaseNominee).
package norvora.core.sl.entity.intf;

import norvora.core.impl.CoreTables;
import norvora.core.sl.entity.struct.CaseNomineeKey;
import norvora.core.struct.CaseID;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseNominee {

  default CaseID readCaseID(CaseNomineeKey key) throws AppException, InformationalException {
    return CoreTables.read("CaseNominee", key, CaseID.class);
  }
}
