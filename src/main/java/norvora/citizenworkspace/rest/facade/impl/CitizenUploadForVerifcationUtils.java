/*
 * Static helpers that decide whether a citizen has uploaded enough files for outstanding
 * verifications, and that reshape verification data for callers. Verifications are loaded through
 * one shared SPMVerificationAPI, either by case or by person. A verification is then grouped with
 * every other verification whose related evidence has the same type. A member of the group counts
 * as satisfied when any of its provided files has the same name as any of its required proofs. The
 * group passes only when every member is satisfied. Other methods copy verification fields into
 * CaseEvidenceVerificationDetails records and list the names of files attached to a verification.
 */
package norvora.citizenworkspace.rest.facade.impl;

import norvora.attachmentlink.impl.AttachmentLink;
import norvora.attachmentlink.impl.AttachmentLinkDAO;
import norvora.citizenworkspace.rest.facade.struct.SPMProvidedFile;
import norvora.citizenworkspace.rest.facade.struct.SPMRequiredProof;
import norvora.citizenworkspace.rest.facade.struct.SPMVerification;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationList;
import norvora.codetable.impl.ATTACHMENTOBJECTLINKTYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.codetable.impl.VERIFICATIONITEMNAMEEntry;
import norvora.core.intf.Attachment;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.intf.AttachmentInfo;
import norvora.core.struct.AttachmentHeaderDetails;
import norvora.core.struct.AttachmentKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationLinkedIDAndIsCaseIDKey;
import norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetails;
import norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetailsList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CitizenUploadForVerifcationUtils {

  /**
   * One API instance is shared by all the static methods; the private constructor below keeps the
   * class from being instantiated.
   */
  static private final SPMVerificationAPI verificationApi =
    new SPMVerificationAPI();

  private CitizenUploadForVerifcationUtils() {

  }

  /**
   * Returns the Evidence Descriptor details.
   */

  public static EvidenceDescriptorDtls readEvidenceDescriptor(
    VerificationKey verificationKey)
    throws AppException, InformationalException {

    return verificationApi.readEvidenceDescriptor(verificationKey);
  }

  /**
   * Method to check if all required documents are provided for any of the
   * verifications for the given verification.
   */
  public static boolean areAllFilesProvidedForVerification(
    SPMVerification verification, SPMVerificationList verificationList) {

    // The group always contains the given verification itself, plus the other verifications whose
    // related evidence type matches.
    final List<SPMVerification> groupedVerificationList =
      getVerificationsWithSameDescriptor(verification, verificationList);

    int docsProvidedForEach = 0;
    for (final SPMVerification grooupedVerification : groupedVerificationList) {
      if (checkAllDocsProvidedForVerifiacation(grooupedVerification)) {
        docsProvidedForEach++;
      }
    }

    // All-or-nothing: with 3 grouped verifications of which 2 are satisfied, 2 != 3, so the result
    // is false.
    if (docsProvidedForEach == groupedVerificationList.size()) {
      return true;
    } else {
      return false;
    }

  }

  /**
   * Checks if a provided file matches any of the required proofs for the given
   * verification.
   */
  private static boolean checkAllDocsProvidedForVerifiacation(
    final SPMVerification verification) {

    boolean multipleProofsRequired = false;
    // A single required proof with a corresponding provided file is enough.
    for (final SPMRequiredProof proof : verification.requiredProofs) {
      for (final SPMProvidedFile providedFile : verification.providedFiles) {
        // String.equals is case-sensitive, and it throws if a provided file's name is null.
        if (providedFile.name.equals(proof.name)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Method to find the other verifications with the same Evidence Descriptor as
   * given verification.
   */
  private static List<SPMVerification> getVerificationsWithSameDescriptor(
    final SPMVerification verification,
    final SPMVerificationList verificationList) {

    final List<SPMVerification> groupedVerificationList = new ArrayList();
    String evidenceTypeToCheck = "";
    String currentEvidenceType = "";

    // A null verification yields an empty group. The callers' count check then compares 0 with 0
    // and reports true.
    if (verification != null) {
      // Every entry must have requiredFor.relatedEvidence set, because the type is read without
      // any null check.
      evidenceTypeToCheck = verification.requiredFor.relatedEvidence.type;
      groupedVerificationList.add(verification);
      for (final SPMVerification spmverification : verificationList.data) {
        currentEvidenceType =
          spmverification.requiredFor.relatedEvidence.type;
        // The contains check stops the given verification from being added a second time when it
        // also appears in verificationList.data.
        if (evidenceTypeToCheck.equals(currentEvidenceType)
          && !groupedVerificationList.contains(spmverification)) {
          groupedVerificationList.add(spmverification);

        }
      }
    }

    return groupedVerificationList;
  }

  /**
   * Returns the verifications for a case or for a participant. The isCaseEvidence flag picks which
   * ID is used, and the other ID is ignored.
   */
  public static SPMVerificationList getSPMVerificationList(Long caseID,
    Long participantID, boolean isCaseEvidence)
    throws AppException, InformationalException {

    SPMVerificationList spmVerificationList;

    if (isCaseEvidence) {
      final VerificationLinkedIDAndIsCaseIDKey linkedIDKey =
        new VerificationLinkedIDAndIsCaseIDKey();
      // Marks the linked ID as a case ID, so the lookup is made by case.
      linkedIDKey.isCaseID = true;
      linkedIDKey.verificationLinkedID = caseID;

      spmVerificationList = verificationApi.getVerificationsList(linkedIDKey);

    } else {

      final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
      concernRoleKey.concernRoleID = participantID;
      spmVerificationList =
        verificationApi.getVerificationsByPerson(concernRoleKey);
    }

    return spmVerificationList;
  }
  
  /**
   * Checks if all the required docs are provided for Verification Details.
   */

  public static boolean areAllFilesProvidedForVerificationDetails(
    CaseEvidenceVerificationDetails verificationDetails, CaseEvidenceVerificationDetailsList verificationDeatilsList, Long caseID,
    Long participantID, boolean isCaseEvidence)
    throws AppException, InformationalException {
    
    // The ID arguments are passed straight through, so they select case or participant
    // verifications as in getSPMVerificationList.
    SPMVerificationList spmVerificationList = getSPMVerificationList(caseID, participantID, isCaseEvidence);
    SPMVerification currentSPMVerification = null;
    
    // There is no break, so when several verifications share the descriptor ID the last one wins.
    // When none match, the value stays null and the method returns true through the empty group.
    for(SPMVerification spmVerification:spmVerificationList.data) {
    	if(verificationDetails.evidenceDescriptorID == spmVerification.requiredFor.relatedEvidence.id) {
    		currentSPMVerification = spmVerification;
    	}
    }
    
    final List<SPMVerification> groupedVerificationList =
      getVerificationsWithSameDescriptor(currentSPMVerification, spmVerificationList);

    // Applies the same group count rule as areAllFilesProvidedForVerification, but to the
    // verification found by descriptor ID.
    int docsProvidedForEach = 0;
    for (final SPMVerification grooupedVerification : groupedVerificationList) {
      if (checkAllDocsProvidedForVerifiacation(grooupedVerification)) {
        docsProvidedForEach++;
      }
    }

    if (docsProvidedForEach == groupedVerificationList.size()) {
      return true;
    } else {
      return false;
    }
    
  }

  /**
   * Builds one details record per verification, in the order the API returns them, for either a
   * case or a participant.
   */
  public static CaseEvidenceVerificationDetailsList getVerificationDetailsList(
    Long caseID, Long participantID, boolean isCaseEvidence)
    throws AppException, InformationalException {

    CaseEvidenceVerificationDetailsList evidenceVerificationDetailsList =
      new CaseEvidenceVerificationDetailsList();

    SPMVerificationList verificationList =
      getSPMVerificationList(caseID, participantID, isCaseEvidence);

    for (final SPMVerification spmVerification : verificationList.data) {
      final CaseEvidenceVerificationDetails evidenceVerificationDetails =
        new CaseEvidenceVerificationDetails();
      evidenceVerificationDetails.mandatory = spmVerification.mandatory;
      evidenceVerificationDetails.dueDate = spmVerification.dueDate;
      evidenceVerificationDetails.verificationID =
        spmVerification.verificationId;

      // A related person and a related case are optional, and their fields stay at their defaults
      // when absent. requiredFor, in contrast, is read without a check.
      if (spmVerification.relatedPerson != null) {
        evidenceVerificationDetails.primaryClient =
          spmVerification.relatedPerson.name;
        evidenceVerificationDetails.concernRoleID =
          spmVerification.relatedPerson.id;
      }

      if (spmVerification.relatedCase != null) {
        evidenceVerificationDetails.caseParticpantRoleID =
          spmVerification.relatedCase.id;
        evidenceVerificationDetails.contextDescription =
          spmVerification.relatedCase.caseReference;
      }
      evidenceVerificationDetails.evidenceDescriptorID =
        spmVerification.requiredFor.relatedEvidence.id;

      evidenceVerificationDetails.verifiableDataItemName =
        spmVerification.requiredFor.name;

      evidenceVerificationDetailsList.dtls.add(evidenceVerificationDetails);
    }

    return evidenceVerificationDetailsList;
  }

  public static List<String> getProvidedFiles(
    CaseEvidenceVerificationDetails verificationDetails,
    AttachmentLinkDAO attachmentLinkDAO, Attachment attachmentObj,
    AttachmentInfo attachmentInfoObj, UserDAO userDAO)
    throws AppException, InformationalException {

    final List<String> filenames = new ArrayList();
    // Only links of the outstanding-verification type in normal record status are returned, keyed
    // by the verification ID.
    final List<AttachmentLink> attachmentLinkList =
      attachmentLinkDAO.searchByRelatedIDTypeAndStatus(
        verificationDetails.verificationID,
        ATTACHMENTOBJECTLINKTYPEEntry.OUTSTANDINGVERIFICATION,
        RECORDSTATUSEntry.NORMAL);

    for (final AttachmentLink attachmentLink : attachmentLinkList) {
      final long fileId = attachmentLink.getAttachmentID();
      final AttachmentKey attachmentKey = new AttachmentKey();
      attachmentKey.attachmentID = fileId;
      // Both the header and the info are read with the same attachment ID. The header supplies the
      // name and receipt date, and the info supplies the creator and the classification.
      final AttachmentHeaderDetails attachment =
        attachmentObj.readHeader(attachmentKey);
      
      final AttachmentKey attachmentIDKey = new AttachmentKey();
      attachmentIDKey.attachmentID = fileId;
      final norvora.core.struct.AttachmentInfo attachmentInfo = attachmentInfoObj.readInfoByAttachmentID(attachmentIDKey);

      final SPMProvidedFile providedFile = new SPMProvidedFile();

      providedFile.linkId = (Long) attachmentLink.getID();
      providedFile.fileId = fileId;
      providedFile.fileName = attachment.attachmentName;
      providedFile.receivedDate = attachment.receiptDate;
      // Get and store the full name of the file creator
      providedFile.addedBy =
        userDAO.get(attachmentInfo.createdBy).getFullName();
      
      // A classification that has no entry in the verification item name code table raises
      // AppRuntimeException, which is swallowed, so the file is still listed.
      try {
    	  providedFile.name =
          VERIFICATIONITEMNAMEEntry.get(attachmentInfo.documentClassification).getCode();
      } catch (AppRuntimeException e){
    	  // Do nothing
      }

      // Only the display file name goes into the result, one per link, and duplicates are kept.
      filenames.add(providedFile.fileName);
    }

    return filenames;
  }
}
