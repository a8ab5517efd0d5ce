// Stand-in for the verification service: verifications joined with their requirement, data item,
// evidence, proofs and waivers (tables Verification, VDIEDLink, VerifiableDataItem, ...).
package norvora.verification.sl.infrastructure.intf;

import java.util.Map;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.VERIFICATIONSTATUSEntry;
import norvora.codetable.impl.VERIFICATIONTYPEEntry;
import norvora.core.sl.fact.UserAccessFactory;
import norvora.core.sl.impl.LocalizableXMLStringHelper;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.impl.EvidenceController;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.struct.ParticipantKeyStruct;
import norvora.core.struct.UsersKey;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedKey;
import norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetails;
import norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetailsList;
import norvora.verification.sl.infrastructure.struct.VerificationInfo;
import norvora.verification.sl.infrastructure.struct.VerificationInfoList;
import norvora.verification.sl.infrastructure.struct.VerificationItemAndUtilization;
import norvora.verification.sl.infrastructure.struct.VerificationItemProvidedInfo;
import norvora.verification.sl.infrastructure.entity.struct.VerificationLinkedIDAndIsCaseIDKey;
import norvora.workspaceservices.util.impl.Rows;

public class Verification {

  private static final String JOIN = "SELECT v.*, r.mandatory, r.clientSupplied, l.evidenceDescriptorID,"
    + " d.verifiableDataItemID, d.name AS dataItemName, d.dataItem, d.evidenceType, c.name AS categoryName"
    + " FROM Verification v JOIN VerificationRequirement r ON r.verificationRequirementID=v.verificationRequirementID"
    + " JOIN VDIEDLink l ON l.VDIEDLinkID=v.VDIEDLinkID"
    + " JOIN VerifiableDataItem d ON d.verifiableDataItemID=l.verifiableDataItemID"
    + " LEFT JOIN VerificationCategory c ON c.verificationCategoryID=d.verificationCategoryID"
    + " WHERE v.recordStatus=? ";

  /** The participant's verifications not yet verified. */
  public CaseEvidenceVerificationDetailsList listPOutstandingVerificationDetails(ParticipantKeyStruct key)
    throws AppException, InformationalException {
    CaseEvidenceVerificationDetailsList result = new CaseEvidenceVerificationDetailsList();
    for (Map<String, Object> row : Rows.list(JOIN + "AND v.verificationStatus=? ORDER BY v.verificationID",
      RECORDSTATUS.NORMAL, VERIFICATIONSTATUSEntry.NOTVERIFIED.getCode())) {
      EvidenceDescriptorDtls evidence = evidence(row);
      if (evidence.participantID == key.participantID) {
        CaseEvidenceVerificationDetails d = Rows.fill(new CaseEvidenceVerificationDetails(), row);
        d.vDIEDLinkID = Rows.lng(row, "VDIEDLinkID");
        d.concernRoleID = evidence.participantID;
        d.verifiableDataItemName = Rows.str(row, "dataItemName");
        result.dtls.add(d);
      }
    }
    return result;
  }

  /** The verifications of a case, or of a participant's data outside cases. */
  public VerificationInfoList listVerificationsForVerificationLinkedID(VerificationLinkedIDAndIsCaseIDKey key)
    throws AppException, InformationalException {
    VerificationInfoList result = new VerificationInfoList();
    String nonCase = VERIFICATIONTYPEEntry.NONCASEDATA.getCode();
    for (Map<String, Object> row : Rows.list(JOIN + "AND v.verificationLinkedID=? AND COALESCE(v.verificationLinkedType,'')"
      + (key.isCaseID ? "<>" : "=") + "? ORDER BY v.verificationID", RECORDSTATUS.NORMAL, key.verificationLinkedID,
      nonCase)) {
      VerificationInfo info = Rows.fill(new VerificationInfo(), row);
      info.verificationDueDate = Rows.date(row, "dueDate");
      info.verificationRequirementMandatory = Rows.bool(row, "mandatory");
      info.verificationRequirementClientSupplied = Rows.bool(row, "clientSupplied");
      info.verificationCategoryName = Rows.str(row, "categoryName");
      info.verifiableDataItemName = Rows.str(row, "dataItemName");
      info.verifiableDataItem = Rows.str(row, "dataItem");
      EvidenceDescriptorDtls evidence = evidence(row);
      info.evidenceStatus = evidence.statusCode;
      EIEvidenceKey evidenceKey = new EIEvidenceKey();
      evidenceKey.evidenceID = evidence.relatedID;
      evidenceKey.evidenceType = evidence.evidenceType;
      info.evidenceSummary = LocalizableXMLStringHelper.toPlainText(EvidenceController.getEvidenceMap()
        .getEvidenceType(evidence.evidenceType).getDetailsForListDisplay(evidenceKey).summary);
      info.relatedPerson.concernRoleID = evidence.participantID;
      info.relatedPerson.concernRoleName =
        GuiceWrapper.getInjector().getInstance(ConcernRoleDAO.class).get(evidence.participantID).getName();
      if (key.isCaseID) {
        CaseHeader caseHeader = GuiceWrapper.getInjector().getInstance(CaseHeaderDAO.class).get(key.verificationLinkedID);
        info.verificationCaseInfo.caseID = key.verificationLinkedID;
        info.verificationCaseInfo.caseReference = caseHeader.getCaseReference();
        info.verificationCaseInfo.caseTypeCode = caseHeader.getCaseType().getCode();
      }
      Map<String, Object> waiver = Rows.first("SELECT * FROM VerificationWaiver WHERE verificationID=? AND recordStatus=?"
        + " ORDER BY startDate", info.verificationID, RECORDSTATUS.NORMAL);
      if (waiver != null) {
        info.verificationWaiverStartDate = Rows.date(waiver, "startDate");
        info.verificationWaiverEndDate = Rows.date(waiver, "endDate");
      }
      for (Map<String, Object> u : Rows.list("SELECT u.*, i.name, i.type FROM VerificationItemUtilization u"
        + " JOIN VerificationItem i ON i.verificationItemID=u.verificationItemID WHERE u.verifiableDataItemID=?"
        + " AND u.recordStatus=? ORDER BY u.verificationItemUtilizationID", row.get("verifiableDataItemID"),
        RECORDSTATUS.NORMAL)) {
        VerificationItemAndUtilization proof = Rows.fill(new VerificationItemAndUtilization(), u);
        proof.verificationGroupId = Rows.lng(u, "verificationGroupID");
        proof.verificationItemUtilizationMandatory = Rows.bool(u, "mandatory");
        proof.verificationItemName = Rows.str(u, "name");
        proof.verificationItemType = Rows.str(u, "type");
        proof.verificationItemUtilizationUsageType = Rows.str(u, "usageType");
        info.verificationItemAndUtilization.add(proof);
      }
      for (Map<String, Object> p : Rows.list("SELECT p.*, i.name, i.type FROM VerificationItemProvided p"
        + " JOIN VerificationItemUtilization u ON u.verificationItemUtilizationID=p.verificationItemUtilizationID"
        + " JOIN VerificationItem i ON i.verificationItemID=u.verificationItemID WHERE p.VDIEDLinkID=?"
        + " AND p.recordStatus=? ORDER BY p.verificationItemProvidedID", row.get("VDIEDLinkID"), RECORDSTATUS.NORMAL)) {
        VerificationItemProvidedInfo provided = new VerificationItemProvidedInfo();
        UsersKey user = new UsersKey();
        user.userName = Rows.str(p, "addedByUser");
        provided.verificationItemProvidedAddedByUserFullName =
          UserAccessFactory.newInstance().getFullName(user).fullname;
        provided.verificationItemProvidedDateAdded = Rows.date(p, "dateAdded");
        provided.verificationItemName = Rows.str(p, "name");
        provided.verificationItemType = Rows.str(p, "type");
        provided.verificationItemProvidedReceivedFrom = Rows.str(p, "receivedFrom");
        VerificationItemProvidedKey providedKey = new VerificationItemProvidedKey();
        providedKey.verificationItemProvidedID = Rows.lng(p, "verificationItemProvidedID");
        provided.verificationItemProvidedExpiryDate =
          new VerificationItemProvided().calculateExpiryDate(providedKey).expiryDate;
        info.verificationItemsProvided.add(provided);
      }
      result.data.add(info);
    }
    return result;
  }

  private static EvidenceDescriptorDtls evidence(Map<String, Object> row)
    throws AppException, InformationalException {
    EvidenceDescriptorKey key = new EvidenceDescriptorKey();
    key.evidenceDescriptorID = Rows.lng(row, "evidenceDescriptorID");
    return EvidenceDescriptorFactory.newInstance().read(key);
  }
}
