// Stand-in for the core integrated case facade.
package norvora.core.facade.intf;

import norvora.codetable.CASETYPECODE;
import norvora.core.facade.struct.ICProductDetails;
import norvora.core.facade.struct.IntegratedCaseIDKey;
import norvora.core.facade.struct.ReadIntegratedCaseDetails1;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface IntegratedCase {

  /** The integrated case's product deliveries (the case must exist). */
  default ReadIntegratedCaseDetails1 readCaseDetails2(IntegratedCaseIDKey key)
    throws AppException, InformationalException {
    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = key.caseID;
    CaseHeaderFactory.newInstance().read(caseHeaderKey);
    final ReadIntegratedCaseDetails1 details = new ReadIntegratedCaseDetails1();
    details.productDetails.addAll(Sql.structs(ICProductDetails.class, null,
      "SELECT c.caseID, p.productType FROM CaseHeader c JOIN ProductDelivery p ON p.caseID = c.caseID"
        + " WHERE c.integratedCaseID = ? AND c.caseTypeCode = ? ORDER BY c.caseID",
      key.caseID, CASETYPECODE.PRODUCTDELIVERY));
    return details;
  }
}
