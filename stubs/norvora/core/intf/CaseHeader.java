// Stand-in for the core case header entity (table CaseHeader).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.CaseConcernRoleID;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseReference;
import norvora.core.struct.CaseSearchKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseHeader {

  default CaseHeaderDtls read(CaseHeaderKey key) throws AppException, InformationalException {
    return CoreTables.read("CaseHeader", key, CaseHeaderDtls.class);
  }

  default CaseReference readCaseReferenceByCaseID(CaseSearchKey key)
    throws AppException, InformationalException {
    return CoreTables.read("CaseHeader", key, CaseReference.class);
  }

  /** The primary participant (concern role) of the case. */
  default CaseConcernRoleID readParticipantRoleID(CaseHeaderKey key)
    throws AppException, InformationalException {
    return CoreTables.read("CaseHeader", key, CaseConcernRoleID.class);
  }
}
