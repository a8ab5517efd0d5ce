// Stand-in for the core evidence controller's internal interface: a case's evidence of a type,
// grouped into business objects (descriptors sharing a succession id).
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.struct.BusinessObjectEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.BusinessObjectKey;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIListCaseEvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EvidenceControllerInterface {

  EvidenceDescriptorDtlsList listAllForEvidenceListPage(EIListCaseEvidenceKey key)
    throws AppException, InformationalException;

  BusinessObjectSummaryList listBusinessObjectsForEvidenceType(BusinessObjectEvidenceTypeKey key)
    throws AppException, InformationalException;

  EIEvidenceKey readCurrentEvidenceForBusinessObject(BusinessObjectKey key)
    throws AppException, InformationalException;

  EIEvidenceReadDtls readEvidence(EIEvidenceKey key) throws AppException, InformationalException;
}
