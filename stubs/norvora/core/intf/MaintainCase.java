// Stand-in for the core case maintenance service: case lists of a participant and of an integrated case.
package norvora.core.intf;

import norvora.codetable.CASESTATUSSEARCH;
import norvora.core.struct.CaseAndConcernSummaryDetails;
import norvora.core.struct.CaseAndConcernSummaryDtlsList;
import norvora.core.struct.CaseHeaderConcernRoleDetails1;
import norvora.core.struct.CaseHeaderConcernRoleDetailsList1;
import norvora.core.struct.CasesByCaseIDAndTypeKey;
import norvora.core.struct.CasesByConcernRoleIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface MaintainCase {

  /** The participant's cases, of the given status unless the status is empty or "all". */
  default CaseHeaderConcernRoleDetailsList1 getCasesByConcernRoleID1(CasesByConcernRoleIDKey key)
    throws AppException, InformationalException {
    final String status = CASESTATUSSEARCH.ALL.equals(key.statusCode) ? "" : key.statusCode;
    final CaseHeaderConcernRoleDetailsList1 list = new CaseHeaderConcernRoleDetailsList1();
    list.dtls.addAll(Sql.structs(CaseHeaderConcernRoleDetails1.class, null,
      "SELECT * FROM CaseHeader WHERE concernRoleID = ? AND (? = '' OR statusCode = ?)"
        + " ORDER BY caseID", key.concernRoleID, status, status));
    return list;
  }

  /** The cases of a type under an integrated case, with their product types. */
  default CaseAndConcernSummaryDtlsList listCasesByTypeAndParentCaseID(CasesByCaseIDAndTypeKey key)
    throws AppException, InformationalException {
    final CaseAndConcernSummaryDtlsList list = new CaseAndConcernSummaryDtlsList();
    list.list.dtls.addAll(Sql.structs(CaseAndConcernSummaryDetails.class, null,
      "SELECT c.caseID, c.caseReference, c.statusCode, p.productType FROM CaseHeader c"
        + " LEFT JOIN ProductDelivery p ON p.caseID = c.caseID"
        + " WHERE c.integratedCaseID = ? AND c.caseTypeCode = ? ORDER BY c.caseID",
      key.dtls.caseID, key.dtls.caseTypeCode));
    return list;
  }
}
