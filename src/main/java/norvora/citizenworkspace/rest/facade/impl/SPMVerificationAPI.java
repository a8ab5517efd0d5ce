/*
 * Serves citizen-facing REST requests for verifications. It can return a list for one case or one
 * person, or the full detail of a single verification. getVerifications requires exactly one of
 * caseId and personId to be set and checks that the logged-in citizen owns the case or is that
 * person. It then turns each VerificationInfo from the shared Verification service into an
 * SPMVerification through getVerificationsList. readVerification instead walks from the
 * verification to its evidence descriptor, case, requirement, verifiable data item, utilizations,
 * waivers and provided items, and assembles the response in buildVerificationDetailsResponse. Both
 * paths use getProvidedFiles for attachments and refuse access with a 403 error when the case's
 * concern role differs from the logged-in user's.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.application.codetable.impl.APPLICATIONSTATUSEntry;
import norvora.citizenworkspace.rest.facade.struct.SPMAcceptedProof;
import norvora.citizenworkspace.rest.facade.struct.SPMCaseInfo;
import norvora.citizenworkspace.rest.facade.struct.SPMProvidedFile;
import norvora.citizenworkspace.rest.facade.struct.SPMRelatedCase;
import norvora.citizenworkspace.rest.facade.struct.SPMRelatedEvidence;
import norvora.citizenworkspace.rest.facade.struct.SPMRelatedPerson;
import norvora.citizenworkspace.rest.facade.struct.SPMRequiredFor;
import norvora.citizenworkspace.rest.facade.struct.SPMRequiredProof;
import norvora.citizenworkspace.rest.facade.struct.SPMVerification;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationID;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationList;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.CASESTATUSSEARCH;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.VERIFICATIONITEMNAMEEntry;
import norvora.commonintake.entity.fact.ApplicationCaseFactory;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.core.fact.AttachmentFactory;
import norvora.core.fact.MaintainCaseFactory;
import norvora.core.intf.Attachment;
import norvora.core.sl.fact.AttachmentInfoFactory;
import norvora.core.sl.fact.UserAccessFactory;
import norvora.core.sl.impl.LocalizableXMLStringHelper;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.impl.EvidenceController;
import norvora.core.sl.infrastructure.impl.EvidenceMap;
import norvora.core.sl.infrastructure.impl.StandardEvidenceInterface;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;
import norvora.core.sl.intf.AttachmentInfo;
import norvora.core.struct.AttachmentHeaderDetails;
import norvora.core.struct.AttachmentKey;
import norvora.core.struct.CaseHeaderConcernRoleDetails1;
import norvora.core.struct.CaseHeaderConcernRoleDetailsList1;
import norvora.core.struct.CaseKey;
import norvora.core.struct.CasesByConcernRoleIDKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.UsersKey;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.ValueList;
import norvora.verification.sl.entity.fact.VerificationCategoryFactory;
import norvora.verification.sl.entity.struct.SearchVerificationItemUtilizationListDetailsAndVersionNo;
import norvora.verification.sl.entity.struct.VerifiableDataItemDtls;
import norvora.verification.sl.entity.struct.VerifiableDataItemKey;
import norvora.verification.sl.entity.struct.VerificationCategoryDtls;
import norvora.verification.sl.entity.struct.VerificationCategoryKey;
import norvora.verification.sl.entity.struct.VerificationItemKey;
import norvora.verification.sl.entity.struct.VerificationItemUtilizationKey;
import norvora.verification.sl.entity.struct.VerificationRequirementKey;
import norvora.verification.sl.fact.VerifiableDataItemFactory;
import norvora.verification.sl.fact.VerificationItemFactory;
import norvora.verification.sl.fact.VerificationItemUtilizationFactory;
import norvora.verification.sl.fact.VerificationRequirementFactory;
import norvora.verification.sl.infrastructure.entity.fact.VDIEDLinkFactory;
import norvora.verification.sl.infrastructure.entity.fact.VerificationItemProvidedFactory;
import norvora.verification.sl.infrastructure.entity.intf.VDIEDLink;
import norvora.verification.sl.infrastructure.entity.struct.AttachmentLinkAndFurtherInfoDetails;
import norvora.verification.sl.infrastructure.entity.struct.AttachmentLinkAndFurtherInfoDetailsList;
import norvora.verification.sl.infrastructure.entity.struct.VDIEDLinkDtls;
import norvora.verification.sl.infrastructure.entity.struct.VDIEDLinkKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationDtls;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedDtls;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedDtlsList;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationLinkedIDAndIsCaseIDKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationWaiverDtls;
import norvora.verification.sl.infrastructure.entity.struct.VerificationWaiverDtlsList;
import norvora.verification.sl.infrastructure.fact.MaintainVerificationWaiverFactory;
import norvora.verification.sl.infrastructure.fact.OutstandingVerificationAttachmentLinkFactory;
import norvora.verification.sl.infrastructure.fact.VerificationFactory;
import norvora.verification.sl.infrastructure.intf.OutstandingVerificationAttachmentLink;
import norvora.verification.sl.infrastructure.intf.Verification;
import norvora.verification.sl.infrastructure.intf.VerificationItemProvided;
import norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetails;
import norvora.verification.sl.infrastructure.struct.VerificationInfo;
import norvora.verification.sl.infrastructure.struct.VerificationInfoList;
import norvora.verification.sl.infrastructure.struct.VerificationItemAndUtilization;
import norvora.verification.sl.infrastructure.struct.VerificationItemProvidedInfo;
import norvora.verification.sl.struct.ReadVerificationItemDetails;
import norvora.verification.sl.struct.ReadVerificationItemUtilizationDetails;
import norvora.verification.sl.struct.ReadVerificationRequirementDetails;
import norvora.verification.sl.struct.VerificationItemUtilizationListAndVersionNo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps no per-request state: each call builds its own keys and result structs, and the fields
 * only reference DAOs, factory-made service objects and the account manager used to find the
 * logged-in citizen.
 */
public class SPMVerificationAPI extends norvora.citizenworkspace.rest.facade.base.SPMVerificationAPI {

  /**
   * Created once when the class loads and shared by every instance; getVerificationsList uses it
   * to list verifications linked to a case ID or a person ID.
   */
  private static final Verification vApp = VerificationFactory.newInstance();

  /**
   * Supplies the logged-in citizen's concern role, which every ownership and person check compares
   * against.
   */
  @Inject
  private CitizenWorkspaceAccountManager cwam;

  /**
   * Loads case headers by ID on both the list path and the single-read path.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Turns the user recorded as an attachment's creator into the full name sent as addedBy.
   */
  @Inject
  private UserDAO userDAO;

  /**
   * Loads the participant whose name fills relatedPerson in the single-verification response.
   */
  @Inject
  ConcernRoleDAO concernDAO;

  /**
   * This field and the next two are service objects created once in the constructor, and
   * getProvidedFiles uses them to list a verification's attachment links and read each file's
   * header and info.
   */
  private final Attachment attachmentObj;

  private final AttachmentInfo attachmentInfoObj;

  private final OutstandingVerificationAttachmentLink outstandingVerificationAttachmentLinkObj;

  // Case types whose verifications may be returned
  private final static List<String> CASE_TYPE_WHITELIST =
    Arrays.asList(CASETYPECODE.APPLICATION_CASE, CASETYPECODE.INTEGRATEDCASE,
      CASETYPECODE.PRODUCTDELIVERY);

  /**
   * Member injection runs first, so cwam, caseHeaderDAO, userDAO and concernDAO are set before any
   * request method can use them. The final attachment fields are then assigned exactly once, as
   * Java requires.
   */
  public SPMVerificationAPI() {
    GuiceWrapper.getInjector().injectMembers(this);
    attachmentObj = AttachmentFactory.newInstance();
    attachmentInfoObj = AttachmentInfoFactory.newInstance();
    outstandingVerificationAttachmentLinkObj =
      OutstandingVerificationAttachmentLinkFactory.newInstance();
  }

  /**
   * Returns an empty list rather than an error when the case ID matches no case header, or when
   * the person ID is not the caller's own concern role. A case that exists but belongs to someone
   * else raises 403.
   */
  @Override
  public SPMVerificationList getVerifications(SPMCaseInfo request)
    throws AppException, InformationalException {

    // Throws 400 unless exactly one of caseId and personId is non-zero, so the branch below always
    // has exactly one ID to work with.
    validate(request);
    SPMVerificationList result = new SPMVerificationList();

    if (hasCaseID(request)) { // request is case specific

      CaseHeader caseheader;
      // A case ID with no case header is answered with an empty list, not a 404.
      try {
        caseheader = getCaseHeader(request.caseId);
      } catch (RecordNotFoundException e) {
        return result;
      }
      // Ownership is checked before validity, so a closed or disposed case that the user does not
      // own still gives 403 rather than an empty list.
      validateLoggedInUserIsPrimaryParticipant(caseheader);

      // check for case valid so we dont serve back verifications for closed or
      // irrelevant case types
      if (isValidCase((Long) caseheader.getID(), caseheader.getCaseType(),
        caseheader.getStatus())) {

        // With isCaseID true the linked ID is read as a case ID, and getVerificationsList then
        // fills relatedCase for each entry.
        VerificationLinkedIDAndIsCaseIDKey vlIDKey =
          new VerificationLinkedIDAndIsCaseIDKey();
        vlIDKey.isCaseID = true;
        vlIDKey.verificationLinkedID = (Long) caseheader.getID();

        for (SPMVerification v : getVerificationsList(vlIDKey).data) {
          result.data.addRef(v);
        }
      }
    }
    else { // request is person specific

      // A person ID other than the caller's own gives the empty result with no error. For example,
      // when the caller is 2001 and personId is 2002, the list comes back empty.
      if (personIDMatchesLoggedInUser(request.personId)) {
        ConcernRoleKey concernRoleKey = new ConcernRoleKey();
        concernRoleKey.concernRoleID = request.personId;
        result = getVerificationsByPerson(concernRoleKey);
      }
    }

    return result;
  }

  /**
   * Decides in a fixed order. A CLOSED status is rejected first, then an application case whose
   * application record is DISPOSED, and only then is the type matched against CASE_TYPE_WHITELIST.
   * For example, an open application case that is not disposed passes, an active integrated case
   * passes, and any other case type fails even when open. The application record is read only for
   * application cases, so other types need no extra lookup.
   */
  private boolean isValidCase(Long caseID, CASETYPECODEEntry caseType,
    CASESTATUSEntry caseStatus) throws AppException, InformationalException {

    if (CASESTATUSEntry.CLOSED.equals(caseStatus)) {
      return false;
    }

    boolean isApplicationCase =
      CASETYPECODE.APPLICATION_CASE.equals(caseType.getCode());

    // Additionally if application case must not be disposed
    if (isApplicationCase) {
      ApplicationCaseKey appCaseKey = new ApplicationCaseKey();
      appCaseKey.applicationCaseID = caseID;
      ApplicationCaseDtls appCase =
        ApplicationCaseFactory.newInstance().read(appCaseKey);
      // Compares the stored application status code with the DISPOSED entry's code string.
      if (appCase.status.equals(APPLICATIONSTATUSEntry.DISPOSED.getCode())) {
        return false;
      }
    }

    if (CASE_TYPE_WHITELIST.contains(caseType.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Used on the list path before any verification is read; throws the 403 error when the case's
   * concern role is not the logged-in citizen's.
   */
  private void validateLoggedInUserIsPrimaryParticipant(CaseHeader caseheader)
    throws AppException, InformationalException {

    if (!isPrimaryParticipant((Long) cwam.getLoggedInUserConcernRoleID()
      .getID(), caseheader)) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_403_CASE_ACCESS_NOT_AUTHORISED();
    }
  }

  /**
   * Matches by value through Long.equals, which == on two boxed Longs would not reliably do.
   */
  private boolean isPrimaryParticipant(Long concernRoleID, CaseHeader caseHeader)
    throws AppException {
    return concernRoleID.equals(caseHeader.getConcernRole().getID());
  }

  /**
   * Collects verifications from every case of the person that passes isValidCase, then appends
   * those linked directly to the person, so case-linked entries come first. This method does no
   * access check of its own; the caller has already matched the person to the logged-in user.
   */
  protected SPMVerificationList
    getVerificationsByPerson(ConcernRoleKey concernRoleKey)
      throws AppException, InformationalException {

    SPMVerificationList result = new SPMVerificationList();
    // One key is reused. Each loop pass overwrites both fields before getVerificationsList reads
    // them, and the person lookup afterwards resets isCaseID to false.
    VerificationLinkedIDAndIsCaseIDKey vlIDKey =
      new VerificationLinkedIDAndIsCaseIDKey();

    // validated and authorised cases
    for (CaseKey key : getFilteredCasesByConcernRole(concernRoleKey)) {

      // Unlike in getVerifications, no RecordNotFoundException from this lookup is caught here, so
      // it would pass to the caller.
      CaseHeader caseheader = getCaseHeader(key.caseID);
      vlIDKey.verificationLinkedID = (Long) caseheader.getID();
      vlIDKey.isCaseID = true;

      SPMVerificationList caseVerificationList = getVerificationsList(vlIDKey);
      result.data.addAll(caseVerificationList.data);
    }

    // validated and authorised person
    vlIDKey.isCaseID = false;
    // Because isCaseID is now false, getVerificationsList sets relatedCase to null for these
    // person-linked entries.
    vlIDKey.verificationLinkedID = concernRoleKey.concernRoleID;
    SPMVerificationList personVerificationList = getVerificationsList(vlIDKey);
    result.data.addAll(personVerificationList.data);

    return result;
  }

  /**
   * Maps each VerificationInfo from the service one-to-one into an SPMVerification, keeping the
   * service's order. Apart from that service call, the only reads are the attachment lookups that
   * getProvidedFiles makes for each verification.
   */
  protected SPMVerificationList
    getVerificationsList(VerificationLinkedIDAndIsCaseIDKey linkedIDKey)
      throws AppException, InformationalException {

    SPMVerificationList verificationList = new SPMVerificationList();
    VerificationInfoList verificationDetailsList =
      vApp.listVerificationsForVerificationLinkedID(linkedIDKey);

    for (VerificationInfo verificationInfo : verificationDetailsList.data) {

      SPMVerification verification = new SPMVerification();
      verification.status = verificationInfo.verificationStatus;
      verification.verificationId = verificationInfo.verificationID;
      verification.category = verificationInfo.verificationCategoryName;
      verification.dueDate = verificationInfo.verificationDueDate;
      verification.mandatory = verificationInfo.verificationRequirementMandatory;
      verification.clientProvided =
        verificationInfo.verificationRequirementClientSupplied;

      // The waiver is dropped from the response when both waiver dates are zero; otherwise its
      // start and end dates are copied across.
      if (verificationInfo.verificationWaiverStartDate.isZero()
        && verificationInfo.verificationWaiverEndDate.isZero()) {
        verification.waiver = null;
      }
      else {
        // Fills the nested waiver in place. A waiver with only one zero date is still sent: for
        // example, a set start date with a zero end date keeps the waiver, with its end date left
        // zero.
        verification.waiver.startDate =
          verificationInfo.verificationWaiverStartDate;
        verification.waiver.endDate =
          verificationInfo.verificationWaiverEndDate;
      }

      // relatedCase is filled only for case-linked keys; for a person-linked key it is nulled, so
      // the response carries no empty case object.
      if (linkedIDKey.isCaseID) {
        // populate related case info
        verification.relatedCase.id = verificationInfo.verificationCaseInfo.caseID;
        verification.relatedCase.caseReference =
          verificationInfo.verificationCaseInfo.caseReference;
        verification.relatedCase.type =
          verificationInfo.verificationCaseInfo.caseTypeCode;
      }
      else {
        verification.relatedCase = null;
      }

      // populate requiredFor
      verification.requiredFor.name =
        verificationInfo.verifiableDataItemName;
      verification.requiredFor.text = verificationInfo.verifiableDataItem;

      // Related evidence is taken directly from the service's info fields, whereas
      // readVerification builds it from the evidence descriptor and the verifiable data item.
      verification.requiredFor.relatedEvidence.id =
        verificationInfo.evidenceDescriptorID;
      verification.requiredFor.relatedEvidence.type =
        verificationInfo.evidenceType;
      verification.requiredFor.relatedEvidence.status =
        verificationInfo.evidenceStatus;
      verification.requiredFor.relatedEvidence.text =
        verificationInfo.evidenceSummary;

      // relatedPerson is filled for case-linked and person-linked verifications alike.
      verification.relatedPerson.id = verificationInfo.relatedPerson.concernRoleID;
      verification.relatedPerson.name =
        verificationInfo.relatedPerson.concernRoleName;

      // populate required proofs
      for (VerificationItemAndUtilization proof : verificationInfo.verificationItemAndUtilization) {
        SPMRequiredProof requiredProof = new SPMRequiredProof();
        requiredProof.mandatory = proof.verificationItemUtilizationMandatory;
        requiredProof.name = proof.verificationItemName;
        requiredProof.type = proof.verificationItemType;
        requiredProof.usage = proof.verificationItemUtilizationUsageType;
        requiredProof.fromDate = proof.fromDate;
        requiredProof.toDate = proof.toDate;
        // A group ID of zero means the proof is in no group, so group is nulled rather than sent
        // with ID 0; a group ID of 42 gives group.id 42.
        if (0L == proof.verificationGroupId) {
          requiredProof.group = null;
        }
        else {
          requiredProof.group.id = proof.verificationGroupId;
        }
        verification.requiredProofs.add(requiredProof);
      }

      // Provided files are not part of VerificationInfo; they are read separately by verification
      // ID through the attachment-link service.
      VerificationKey vKey = new VerificationKey();
      vKey.verificationID = verificationInfo.verificationID;
      verification.providedFiles.addAll(getProvidedFiles(vKey));

      // populate accepted proofs
      for (VerificationItemProvidedInfo itemProvided : verificationInfo.verificationItemsProvided) {
        // Accepted proofs come straight from the info's items-provided list, without the match
        // against utilizations that getAcceptedProofs performs on the read path.
        SPMAcceptedProof acceptedProof = new SPMAcceptedProof();
        acceptedProof.addedBy = itemProvided.verificationItemProvidedAddedByUserFullName;
        acceptedProof.addedDate = itemProvided.verificationItemProvidedDateAdded;
        acceptedProof.proofType.name = itemProvided.verificationItemName;
        acceptedProof.proofType.type = itemProvided.verificationItemType;
        acceptedProof.provider = itemProvided.verificationItemProvidedReceivedFrom;
        acceptedProof.expiryDate =
          itemProvided.verificationItemProvidedExpiryDate;

        verification.acceptedProofs.addRef(acceptedProof);
      }

      verificationList.data.add(verification);
    }

    return verificationList;
  }

  /**
   * Lists every attachment linked to the verification, whatever its review status. For each one it
   * reads the attachment header and the attachment info by the same attachment ID to fill the
   * name, dates and uploader. With no links, the result is an empty list.
   */
  private ValueList<SPMProvidedFile> getProvidedFiles(VerificationKey vKey)
    throws AppException, InformationalException {

    // This SPMVerification only serves to hold the providedFiles list that is returned.
    SPMVerification result = new SPMVerification();
    AttachmentLinkAndFurtherInfoDetailsList attachmentLinkList =
      outstandingVerificationAttachmentLinkObj
        .listAttachmentsWithAnyReviewStatusForVerification(vKey);

    for (AttachmentLinkAndFurtherInfoDetails attachmentLink : attachmentLinkList.dtls) {

      long fileId = attachmentLink.attachmentID;
      AttachmentKey attachmentKey = new AttachmentKey();
      attachmentKey.attachmentID = fileId;
      AttachmentHeaderDetails attachment =
        attachmentObj.readHeader(attachmentKey);
      // A second key carrying the same fileId is built for the info read.
      AttachmentKey attachmentIDKey = new AttachmentKey();
      attachmentIDKey.attachmentID = fileId;
      norvora.core.struct.AttachmentInfo attachmentInfo =
        attachmentInfoObj.readInfoByAttachmentID(attachmentIDKey);

      SPMProvidedFile providedFile = new SPMProvidedFile();
      providedFile.reviewStatus = attachmentLink.reviewStatus;
      providedFile.linkId = attachmentLink.attachmentLinkID;
      providedFile.fileId = fileId;
      providedFile.fileName = attachment.attachmentName;
      providedFile.receivedDate = attachment.receiptDate;
      // The creator stored on the attachment info is looked up through userDAO, and that user's
      // full name is used.
      providedFile.addedBy =
        userDAO.get(attachmentInfo.createdBy).getFullName();

      // Maps the document classification to a verification item name code. If that lookup throws
      // AppRuntimeException, the file is still returned, only without a name.
      try {
        providedFile.name =
          VERIFICATIONITEMNAMEEntry.get(attachmentInfo.documentClassification)
            .getCode();
      } catch (AppRuntimeException e) {
        // leave name unset
      }

      result.providedFiles.addRef(providedFile);
    }

    return result.providedFiles;
  }

  /**
   * Searches the person's cases with status ALL and keeps only those that isValidCase accepts, so
   * closed cases, disposed applications and other case types are dropped here rather than by the
   * search. The results go into a HashSet, so getVerificationsByPerson visits cases in the set's
   * iteration order, not in search order.
   */
  private Set<CaseKey> getFilteredCasesByConcernRole(final ConcernRoleKey key)
    throws AppException, InformationalException {

    final Set<CaseKey> result = new HashSet<>();
    final CasesByConcernRoleIDKey filterKey = new CasesByConcernRoleIDKey();
    filterKey.concernRoleID = key.concernRoleID;
    filterKey.statusCode = CASESTATUSSEARCH.ALL;
    final CaseHeaderConcernRoleDetailsList1 casesByConcernRole =
      MaintainCaseFactory.newInstance()
        .getCasesByConcernRoleID1(filterKey);

    for (final CaseHeaderConcernRoleDetails1 caseByConcernRole : casesByConcernRole.dtls) {
      // Raw type and status codes are turned into code-table entries for the check, which may read
      // the application record of each application case in the list.
      if (isValidCase(caseByConcernRole.caseID,
        CASETYPECODEEntry.get(caseByConcernRole.caseTypeCode),
        CASESTATUSEntry.get(caseByConcernRole.statusCode))) {
        final CaseKey caseKey = new CaseKey();
        caseKey.caseID = caseByConcernRole.caseID;
        result.add(caseKey);
      }
    }

    return result;
  }

  /**
   * Reads one verification in full detail, in a set order. The verification is read first, so an
   * unknown ID gives 404. The evidence descriptor then yields the case, and ownership is checked,
   * with 403 on failure, before any further data is read.
   */
  @Override
  public SPMVerification readVerification(SPMVerificationID verificationID)
    throws AppException, InformationalException {

    VerificationKey verificationKey = new VerificationKey();
    verificationKey.verificationID = verificationID.verificationId;
    VerificationDtls verification = getVerification(verificationKey);
    // The case is reached through the evidence descriptor linked to the verification, not through
    // a field on the verification record.
    EvidenceDescriptorDtls evidenceDescriptor =
      readEvidenceDescriptor(verificationKey);
    CaseHeader caseHeader = getCaseHeader(evidenceDescriptor.caseID);
    validateCaseOwner(caseHeader);

    // Here the requirement supplies only the mandatory flag; clientSupplied is read again later in
    // buildVerificationDetailsResponse.
    VerificationRequirementKey key = new VerificationRequirementKey();
    key.verificationRequirementID = verification.verificationRequirementID;
    ReadVerificationRequirementDetails verificationRequirement =
      getVerificationRequirement(key);

    CaseEvidenceVerificationDetails evidenceVerificationDetails =
      new CaseEvidenceVerificationDetails();

    evidenceVerificationDetails.mandatory =
      verificationRequirement.readDtls.mandatory;
    evidenceVerificationDetails.vDIEDLinkID = verification.VDIEDLinkID;
    evidenceVerificationDetails.verificationStatus =
      verification.verificationStatus;
    evidenceVerificationDetails.dueDate = verification.dueDate;
    evidenceVerificationDetails.verificationID = verification.verificationID;
    evidenceVerificationDetails.concernRoleID =
      evidenceDescriptor.participantID;
    evidenceVerificationDetails.evidenceDescriptorID =
      evidenceDescriptor.evidenceDescriptorID;

    // The handler registered for this evidence type produces the list-display summary, keyed by
    // the descriptor's relatedID and evidence type.
    EvidenceMap map = EvidenceController.getEvidenceMap();
    StandardEvidenceInterface standardEvidenceInterface =
      map.getEvidenceType(evidenceDescriptor.evidenceType);
    EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
    eiEvidenceKey.evidenceID = evidenceDescriptor.relatedID;
    eiEvidenceKey.evidenceType = evidenceDescriptor.evidenceType;

    EIFieldsForListDisplayDtls eiFieldsForListDisplayDtls =
      standardEvidenceInterface.getDetailsForListDisplay(eiEvidenceKey);

    // The summary is a localizable XML string, so it is flattened to plain text before going into
    // the response.
    evidenceVerificationDetails.evidence =
      LocalizableXMLStringHelper.toPlainText(eiFieldsForListDisplayDtls.summary);

    SPMVerification result = buildVerificationDetailsResponse(caseHeader,
      evidenceVerificationDetails, evidenceDescriptor);
    return result;
  }

  /**
   * The NotFoundIndicator reports a missing row by flag instead of by exception, and that flag
   * becomes the 404 error, so this method returns only records that were found.
   */
  private VerificationDtls getVerification(VerificationKey key)
    throws AppException, InformationalException {

    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    VerificationDtls result =
      norvora.verification.sl.infrastructure.entity.fact.VerificationFactory
        .newInstance().read(nfIndicator, key);

    if (nfIndicator.isNotFound()) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_404_VERIFICATION_NOT_FOUND();
    }
    return result;
  }

  /**
   * The readDtls of the result holds the mandatory and clientSupplied flags used by
   * readVerification and the response builder.
   */
  private ReadVerificationRequirementDetails
    getVerificationRequirement(VerificationRequirementKey key)
      throws AppException, InformationalException {

    return VerificationRequirementFactory.newInstance()
      .readVerificationRequirement(key);
  }

  /**
   * The DAO result is cast to CaseHeader; getVerifications relies on this lookup raising
   * RecordNotFoundException for an unknown case ID.
   */
  private CaseHeader getCaseHeader(Long caseID) {
    return (CaseHeader) caseHeaderDAO.get(caseID);
  }

  /**
   * Applies the same 403 rule as validateLoggedInUserIsPrimaryParticipant, on the single-read
   * path.
   */
  private void validateCaseOwner(CaseHeader caseheader)
    throws AppException, InformationalException {

    if (!isCaseOwner((Long) cwam.getLoggedInUserConcernRoleID().getID(),
      caseheader)) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_403_CASE_ACCESS_NOT_AUTHORISED();
    }
  }

  /**
   * Compares the logged-in concern role with the case's concern role by value.
   */
  private boolean isCaseOwner(Long concernRoleID, CaseHeader caseHeader)
    throws AppException {
    return concernRoleID.equals(caseHeader.getConcernRole().getID());
  }

  /**
   * Exactly one parameter is allowed. caseId 101 with personId 0 passes, while both zero or both
   * non-zero throw the 400 error.
   */
  private void validate(SPMCaseInfo request) throws AppException {
    boolean caseIDProvided = hasCaseID(request);
    boolean personIDProvided = isPersonIDProvided(request);

    boolean noParametersGiven = (!caseIDProvided && !personIDProvided);
    boolean bothParametersGiven = (caseIDProvided && personIDProvided);

    if (noParametersGiven || bothParametersGiven) {
      throw RESTAPIERRORMESSAGESExceptionCreator
        .HTTP_400_CASEID_OR_PERSONID_REQUIRED();
    }
  }

  /**
   * Zero stands for an absent case ID, so a case with ID 0 cannot be requested.
   */
  private boolean hasCaseID(SPMCaseInfo request) {
    return (request.caseId != 0);
  }

  /**
   * Long.compare unboxes both values, so the IDs are compared by value.
   */
  private boolean personIDMatchesLoggedInUser(Long personId)
    throws AppException, InformationalException {
    return Long.compare(
      (Long) cwam.getLoggedInUserConcernRoleID().getID(),
      personId) == 0;
  }

  /**
   * As with hasCaseID, zero means no person ID was given.
   */
  private boolean isPersonIDProvided(SPMCaseInfo request) {
    return (request.personId != 0);
  }

  /**
   * Builds the full response from the details gathered in readVerification. When the logged-in
   * user is not the case owner, an SPMVerification with only default fields is returned. The
   * verifiable data item is fetched once and shared by the category, requiredFor and utilization
   * lookups. The utilization list is shared by required and accepted proofs, so both work from the
   * same set.
   */
  private SPMVerification
    buildVerificationDetailsResponse(CaseHeader caseheader,
      CaseEvidenceVerificationDetails v,
      EvidenceDescriptorDtls evidenceDescriptor)
        throws AppException, InformationalException {

    SPMVerification result = new SPMVerification();

    // If the current Logged in user is not the Case Owner return an empty
    // object.
    Long loggedInID = (Long) cwam.getLoggedInUserConcernRoleID().getID();
    if (isCaseOwner(loggedInID, caseheader)) {

      // populate summary verifications details
      result.verificationId = v.verificationID;
      result.status = v.verificationStatus;
      result.dueDate = v.dueDate;
      result.mandatory = v.mandatory;

      result.relatedCase = getRelatedCase(caseheader);

      VerificationKey vKey = new VerificationKey();
      vKey.verificationID = v.verificationID;

      // The evidence descriptor is read again by verification ID to find the participant for
      // relatedPerson.
      result.relatedPerson = getRelatedPerson(readEvidenceDescriptor(vKey));

      // get verifiable data item for retrieving related info
      VerifiableDataItemDtls vdi = getVerifiableDataItem(v);

      result.category = getCategoryName(vdi);

      // populate requiredFor
      result.requiredFor.assign(getRequiredFor(v, vdi, evidenceDescriptor));

      // Only active waivers are listed, and when several exist the first one in the list supplies
      // the dates.
      ValueList<VerificationWaiverDtls> waiverList =
        getVerificationWaivers(v).dtls;
      // populate waiver
      if (waiverList.size() == 0) {
        result.waiver = null;
      }
      else {
        // Fills the nested waiver in place, as getVerificationsList does.
        result.waiver.startDate = waiverList.get(0).startDate;
        result.waiver.endDate = waiverList.get(0).endDate;
      }

      // Listed once, then passed to both getRequiredProofs and getAcceptedProofs.
      VerificationItemUtilizationListAndVersionNo utils =
        getUtilizations(vdi);

      // populate required proofs
      result.requiredProofs.addAll(getRequiredProofs(vdi, utils));

      // populate provided files
      result.providedFiles.addAll(getProvidedFiles(vKey));

      // populate accepted proofs
      result.acceptedProofs.addAll(getAcceptedProofs(v, utils));

      // The verification and its requirement are read again here for clientSupplied, which
      // CaseEvidenceVerificationDetails does not carry.
      VerificationDtls verification = getVerification(vKey);
      VerificationRequirementKey vrkey = new VerificationRequirementKey();
      vrkey.verificationRequirementID = verification.verificationRequirementID;

      result.clientProvided =
        getVerificationRequirement(vrkey).readDtls.clientSupplied;
    }

    return result;
  }

  /**
   * Lists the items provided for the verification's VDIED link and keeps each item whose
   * utilization ID appears among the given utilizations. For example, items with utilization IDs 5
   * and 9, checked against utilizations 5 and 7, give one accepted proof, for the item with 5. An
   * item with no matching utilization is left out.
   */
  private ValueList<SPMAcceptedProof>
    getAcceptedProofs(CaseEvidenceVerificationDetails v,
      VerificationItemUtilizationListAndVersionNo utils)
        throws AppException, InformationalException {

    // This SPMVerification only holds the acceptedProofs list that is returned.
    SPMVerification result = new SPMVerification();

    // get items provided
    VDIEDLinkKey key = new VDIEDLinkKey();
    key.VDIEDLinkID = v.vDIEDLinkID;
    VerificationItemProvidedDtlsList itemsProvided =
      VerificationItemProvidedFactory.newInstance().searchByVDIEDLinkID(key);

    // for each item provided
    for (VerificationItemProvidedDtls itemProvided : itemsProvided.dtls) {

      // find its corresponding utilization
      for (SearchVerificationItemUtilizationListDetailsAndVersionNo util : utils.dtls.dtls) {

        // A non-zero Long.compare means the IDs differ. If the same utilization ID appeared twice
        // in the list, the item would be added once per match.
        boolean matchNotFound = Long.compare(
          itemProvided.verificationItemUtilizationID,
          util.verificationItemUtilizationID) != 0;

        if (matchNotFound) {
          continue;
        }

        result.acceptedProofs.add(getAcceptedProof(itemProvided, util));
      }
    }

    return result.acceptedProofs;
  }

  private SPMAcceptedProof
    getAcceptedProof(VerificationItemProvidedDtls itemProvided,
      SearchVerificationItemUtilizationListDetailsAndVersionNo util)
        throws AppException, InformationalException {

    // Combines the verification item's name and type with the provided item's uploader, date and
    // source.
    SPMAcceptedProof proof = new SPMAcceptedProof();

    ReadVerificationItemDetails verificationItem =
      getVerificationItem(util.verificationItemID);

    proof.proofType.name = verificationItem.readDtls.name;
    proof.proofType.type = verificationItem.readDtls.type;

    UsersKey ukey = new UsersKey();
    ukey.userName = itemProvided.addedByUser;

    // The stored user name is turned into a full name through the user access service.
    proof.addedBy =
      UserAccessFactory.newInstance().getFullName(ukey).fullname;
    proof.addedDate = itemProvided.dateAdded;
    proof.provider = itemProvided.receivedFrom;

    VerificationItemProvidedKey verificationItemProvidedKey =
      new VerificationItemProvidedKey();

    VerificationItemProvided verificationItemProvidedObj =
      norvora.verification.sl.infrastructure.fact.VerificationItemProvidedFactory
        .newInstance();

    verificationItemProvidedKey.verificationItemProvidedID =
      itemProvided.verificationItemProvidedID;
    // The expiry date is computed by the items-provided service from the provided item's ID, not
    // read from the stored row.
    proof.expiryDate = verificationItemProvidedObj
      .calculateExpiryDate(verificationItemProvidedKey).expiryDate;

    return proof;
  }

  /**
   * Draws on three sources: the ID and summary text from the verification details, the type from
   * the verifiable data item, and the status from the evidence descriptor.
   */
  private SPMRelatedEvidence
    getRelatedEvidence(CaseEvidenceVerificationDetails v,
      VerifiableDataItemDtls verifiableDataItem,
      EvidenceDescriptorDtls evidenceDescriptor) {

    SPMRelatedEvidence relatedEvidence = new SPMRelatedEvidence();
    relatedEvidence.id = v.evidenceDescriptorID;
    relatedEvidence.text = v.evidence;
    relatedEvidence.type = verifiableDataItem.evidenceType;
    relatedEvidence.status = evidenceDescriptor.statusCode;
    return relatedEvidence;
  }

  /**
   * name and text come from the verifiable data item, while relatedEvidence is copied in with
   * assign from what getRelatedEvidence builds.
   */
  private SPMRequiredFor
    getRequiredFor(CaseEvidenceVerificationDetails verificationDetails,
      VerifiableDataItemDtls verifiableDataItem,
      EvidenceDescriptorDtls evidenceDescriptor) {

    SPMRequiredFor requiredFor = new SPMRequiredFor();
    requiredFor.name = verifiableDataItem.name;
    requiredFor.text = verifiableDataItem.dataItem;
    requiredFor.relatedEvidence
      .assign(getRelatedEvidence(verificationDetails, verifiableDataItem,
        evidenceDescriptor));
    return requiredFor;
  }

  /**
   * Lists the utilizations configured for the verifiable data item; getRequiredProofs and
   * getAcceptedProofs both iterate over this result.
   */
  private VerificationItemUtilizationListAndVersionNo
    getUtilizations(VerifiableDataItemDtls verifiableDataItem)
      throws AppException, InformationalException {

    VerifiableDataItemKey vdiKey = new VerifiableDataItemKey();
    vdiKey.verifiableDataItemID = verifiableDataItem.verifiableDataItemID;

    return VerificationItemUtilizationFactory.newInstance()
      .listVerificationItemUtilizationAndVersionNo(vdiKey);
  }

  /**
   * Takes two reads: the VDIED link for the verification gives the verifiable data item ID, and
   * that item is then read.
   */
  private VerifiableDataItemDtls
    getVerifiableDataItem(CaseEvidenceVerificationDetails v)
      throws AppException, InformationalException {

    VDIEDLinkDtls vdiedLink = getVDIEDLink(v);
    return getVerifiableDataItem(vdiedLink.verifiableDataItemID);
  }

  private VDIEDLinkDtls getVDIEDLink(CaseEvidenceVerificationDetails v)
    throws AppException, InformationalException {

    VDIEDLinkKey key = new VDIEDLinkKey();
    key.VDIEDLinkID = v.vDIEDLinkID;

    VDIEDLinkDtls vdiedLink = VDIEDLinkFactory.newInstance().read(key);
    return vdiedLink;
  }

  /**
   * Turns each utilization into one required proof in list order; an empty utilization list gives
   * no proofs.
   */
  private ValueList<SPMRequiredProof>
    getRequiredProofs(VerifiableDataItemDtls verifiableDataItem,
      VerificationItemUtilizationListAndVersionNo utils)
        throws AppException, InformationalException {

    SPMVerification verification = new SPMVerification();

    for (SearchVerificationItemUtilizationListDetailsAndVersionNo util : utils.dtls.dtls) {
      verification.requiredProofs.add(getRequiredProof(util));
    }

    return verification.requiredProofs;
  }

  /**
   * Reads the verification item for the name and type, and the full utilization record for the
   * flags and dates; from the search row only the IDs are used. A zero verificationGroupID nulls
   * group, as in getVerificationsList.
   */
  private SPMRequiredProof
    getRequiredProof(SearchVerificationItemUtilizationListDetailsAndVersionNo util)
      throws AppException, InformationalException {

    ReadVerificationItemDetails verificationItem =
      getVerificationItem(util.verificationItemID);

    ReadVerificationItemUtilizationDetails utilization =
      getVerificationItemUtilization(util);

    SPMRequiredProof requiredProof = new SPMRequiredProof();
    requiredProof.name = verificationItem.readDtls.name;
    requiredProof.type = verificationItem.readDtls.type;
    requiredProof.mandatory = utilization.readDtls.mandatory;
    requiredProof.usage = utilization.readDtls.usageType;
    requiredProof.fromDate = utilization.readDtls.fromDate;
    requiredProof.toDate = utilization.readDtls.toDate;
    if (0L == utilization.readDtls.verificationGroupID) {
      requiredProof.group = null;
    }
    else {
      requiredProof.group.id = utilization.readDtls.verificationGroupID;
    }

    return requiredProof;
  }

  private ReadVerificationItemUtilizationDetails
    getVerificationItemUtilization(
      SearchVerificationItemUtilizationListDetailsAndVersionNo util)
        throws AppException, InformationalException {

    VerificationItemUtilizationKey viuKey =
      new VerificationItemUtilizationKey();
    viuKey.verificationItemUtilizationID =
      util.verificationItemUtilizationID;

    return VerificationItemUtilizationFactory.newInstance()
      .readVerificationItemUtilization(viuKey);
  }

  private ReadVerificationItemDetails getVerificationItem(long verificationItemID)
    throws AppException, InformationalException {

    VerificationItemKey viKey = new VerificationItemKey();
    viKey.verificationItemID = verificationItemID;
    return VerificationItemFactory
      .newInstance().readVerificationItem(viKey);
  }

  /**
   * Lists only the active waivers for the verification ID.
   */
  private VerificationWaiverDtlsList
    getVerificationWaivers(CaseEvidenceVerificationDetails detail)
      throws AppException, InformationalException {

    VerificationKey verificationKey = new VerificationKey();
    verificationKey.verificationID = detail.verificationID;
    return MaintainVerificationWaiverFactory.newInstance()
      .listActiveByVerificationID(verificationKey);
  }

  /**
   * The person's ID is the descriptor's participantID, and the name comes from the concern role
   * loaded by that ID.
   */
  private SPMRelatedPerson getRelatedPerson(EvidenceDescriptorDtls descriptor)
    throws AppException, InformationalException {
    ConcernRole concernRole = concernDAO.get(descriptor.participantID);
    SPMRelatedPerson person = new SPMRelatedPerson();
    person.id = descriptor.participantID;
    person.name = concernRole.getName();
    return person;
  }

  /**
   * The case type is sent as its code string.
   */
  private SPMRelatedCase getRelatedCase(CaseHeader caseheader)
    throws AppException, InformationalException {
    SPMRelatedCase relatedCase = new SPMRelatedCase();
    relatedCase.id = (Long) caseheader.getID();
    relatedCase.type = caseheader.getCaseType().getCode();
    relatedCase.caseReference = caseheader.getCaseReference();
    return relatedCase;
  }

  /**
   * Resolves the verifiable data item's category ID to its category record and returns the
   * record's name.
   */
  private String getCategoryName(VerifiableDataItemDtls verifiableDataItem)
    throws AppException, InformationalException {

    VerificationCategoryDtls category = getCategory(verifiableDataItem);
    return category.name;
  }

  private VerificationCategoryDtls
    getCategory(VerifiableDataItemDtls verifiableDataItem)
      throws AppException, InformationalException {
    VerificationCategoryKey catKey = new VerificationCategoryKey();
    catKey.verificationCategoryID = verifiableDataItem.verificationCategoryID;
    return VerificationCategoryFactory.newInstance().read(catKey);
  }

  /**
   * Returns only the readDtls part of the service result.
   */
  private VerifiableDataItemDtls getVerifiableDataItem(long verifiableDataItemID)
    throws AppException, InformationalException {

    VerifiableDataItemKey key = new VerifiableDataItemKey();
    key.verifiableDataItemID = verifiableDataItemID;
    return VerifiableDataItemFactory.newInstance()
      .readVerifiableDataItem(key)
      .readDtls;
  }

  /**
   * Finds the evidence descriptor key through the VDIED link for the verification, then reads the
   * full descriptor; readVerification and the response builder both call it.
   */
  protected EvidenceDescriptorDtls readEvidenceDescriptor(VerificationKey key)
    throws AppException, InformationalException {

    VDIEDLink vdiedLinkObj = VDIEDLinkFactory.newInstance();
    EvidenceDescriptorKey evidenceDescriptorKey =
      vdiedLinkObj.readEvidDescriptorByVerificationID(key);

    return EvidenceDescriptorFactory.newInstance().read(evidenceDescriptorKey);
  }
}
