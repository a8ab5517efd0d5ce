// Stand-in for the core evidence facade.
package norvora.core.facade.infrastructure.intf;

import norvora.codetable.CASETYPECODE;
import norvora.core.facade.infrastructure.struct.EvidenceContextDescription;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

public interface Evidence {

  /** The case the evidence belongs to: its type description and reference. */
  default EvidenceContextDescription getContextDescription(CaseKey key)
    throws AppException, InformationalException {
    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = key.caseID;
    final CaseHeaderDtls caseHeader = CaseHeaderFactory.newInstance().read(caseHeaderKey);
    final EvidenceContextDescription description = new EvidenceContextDescription();
    description.contextDescription = (CodeTable.getOneItem(CASETYPECODE.TABLENAME,
      caseHeader.caseTypeCode) + " " + caseHeader.caseReference).trim();
    return description;
  }
}
