// Stand-in for the core evidence controller facade.
package norvora.core.sl.infrastructure.intf;

import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList;
import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface EvidenceController {

  /** The evidence types configured for the case's product (table EvidenceTypeAdmin), in sort order. */
  default EvidenceTypeAdminDetailsList listEvidenceTypes(CaseKey key)
    throws AppException, InformationalException {
    final EvidenceTypeAdminDetailsList list = new EvidenceTypeAdminDetailsList();
    list.dtls.addAll(Sql.structs(EvidenceTypeAdminDetails.class, null, "SELECT e.* FROM EvidenceTypeAdmin e JOIN"
      + " CaseHeader c ON c.adminConfigurationID = e.productID WHERE c.caseID = ? ORDER BY e.sortOrder,"
      + " e.evidenceType", key.caseID));
    return list;
  }
}
