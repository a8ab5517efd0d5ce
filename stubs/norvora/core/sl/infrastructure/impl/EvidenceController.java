// Stand-in for the core evidence controller over the EvidenceDescriptor and Evidence tables; only
// active and in-edit descriptors count as current evidence.
package norvora.core.sl.infrastructure.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.impl.CoreTables;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.struct.BusinessObjectEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.BusinessObjectKey;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummary;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIListCaseEvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public class EvidenceController
  implements norvora.core.sl.infrastructure.intf.EvidenceController, EvidenceControllerInterface {

  private static final String CURRENT = "SELECT * FROM EvidenceDescriptor WHERE caseID = ? AND"
    + " statusCode IN ('" + EVIDENCEDESCRIPTORSTATUS.ACTIVE + "', '" + EVIDENCEDESCRIPTORSTATUS.INEDIT
    + "') AND ";

  private static final EvidenceMap EVIDENCE_MAP = new EvidenceMap();

  public static EvidenceMap getEvidenceMap() {
    return EVIDENCE_MAP;
  }

  @Override
  public EvidenceDescriptorDtlsList listAllForEvidenceListPage(EIListCaseEvidenceKey key) {
    final EvidenceDescriptorDtlsList list = new EvidenceDescriptorDtlsList();
    list.dtls.addAll(Sql.structs(EvidenceDescriptorDtls.class, null,
      CURRENT + "evidenceType = ? ORDER BY evidenceDescriptorID", key.caseID, key.evidenceType));
    return list;
  }

  /** One summary per business object, from its latest current descriptor. */
  @Override
  public BusinessObjectSummaryList listBusinessObjectsForEvidenceType(BusinessObjectEvidenceTypeKey key)
    throws AppException, InformationalException {
    final BusinessObjectSummaryList list = new BusinessObjectSummaryList();
    for (EvidenceDescriptorDtls descriptor : Sql.structs(EvidenceDescriptorDtls.class, null,
      CURRENT + "evidenceType = ? AND evidenceDescriptorID IN (SELECT MAX(evidenceDescriptorID)"
        + " FROM EvidenceDescriptor WHERE caseID = ? GROUP BY successionID) ORDER BY successionID",
      key.caseID, key.evidenceType, key.caseID)) {
      final BusinessObjectSummary summary = new BusinessObjectSummary();
      summary.successionID = descriptor.successionID;
      summary.period = descriptor.effectiveFrom.isZero() ? "" : descriptor.effectiveFrom.toString();
      summary.latestActivity = descriptor.receivedDate.isZero() ? "" : descriptor.receivedDate.toString();
      final EIEvidenceKey evidenceKey = new EIEvidenceKey();
      evidenceKey.evidenceID = descriptor.relatedID;
      evidenceKey.evidenceType = descriptor.evidenceType;
      summary.summary = EVIDENCE_MAP.getEvidenceType(descriptor.evidenceType)
        .getDetailsForListDisplay(evidenceKey).summary;
      list.dtls.add(summary);
    }
    return list;
  }

  @Override
  public EIEvidenceKey readCurrentEvidenceForBusinessObject(BusinessObjectKey key) {
    final EvidenceDescriptorDtls descriptor = CoreTables.first(EvidenceDescriptorDtls.class,
      CURRENT + "successionID = ? ORDER BY evidenceDescriptorID DESC", key.caseID,
      key.evidenceSuccessionID);
    final EIEvidenceKey evidenceKey = new EIEvidenceKey();
    evidenceKey.evidenceID = descriptor.relatedID;
    evidenceKey.evidenceType = descriptor.evidenceType;
    return evidenceKey;
  }

  @Override
  public EIEvidenceReadDtls readEvidence(EIEvidenceKey key) {
    final EIEvidenceReadDtls dtls = new EIEvidenceReadDtls();
    dtls.descriptor = CoreTables.first(EvidenceDescriptorDtls.class,
      "SELECT * FROM EvidenceDescriptor WHERE relatedID = ? AND evidenceType = ?"
        + " ORDER BY evidenceDescriptorID DESC", key.evidenceID, key.evidenceType);
    return dtls;
  }
}
