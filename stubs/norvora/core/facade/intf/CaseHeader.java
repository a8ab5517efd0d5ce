// Stand-in for the core case header facade.
package norvora.core.facade.intf;

import norvora.core.facade.struct.CaseHeaderDetails;
import norvora.core.facade.struct.CaseIDDetails;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseHeader {

  default CaseHeaderDetails readCaseHeader(CaseIDDetails key)
    throws AppException, InformationalException {
    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = key.caseID;
    final CaseHeaderDetails details = new CaseHeaderDetails();
    details.dtls = CaseHeaderFactory.newInstance().read(caseHeaderKey);
    return details;
  }
}
