package norvora.citizenworkspace.rest.facade.impl;

import norvora.citizenaccount.facade.struct.CaseParticipantEvdUploadKey;
import norvora.citizenworkspace.rest.facade.struct.SPMVerification;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationList;
import norvora.codetable.ASSIGNEETYPE;
import norvora.codetable.TASKPRIORITY;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.CaseHeader;
import norvora.core.intf.ConcernRole;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.struct.TaskCreateDetails;
import norvora.core.struct.CaseReference;
import norvora.core.struct.CaseSearchKey;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.message.CASEWORKERVERIFICATIONTASKFROMCITIZENUPLOAD;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.workflow.impl.EnactmentService;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension to create a CaseWorker Task to validate all the uploaded
 * documents.
 *
 */

public class CaseworkerVerificationTaskManagerAPI extends
  norvora.citizenworkspace.rest.facade.base.CaseworkerVerificationTaskManagerAPI {

  /**
   * Holds the last list handed to the workflow. It is set by enactWorkFlow before the process
   * starts.
   */
  private List<Object> enactmentStructs;

  public List<Object> getEnactmentStructs() {

    return enactmentStructs;
  }

  public void setEnactmentStructs(final List<Object> enactmentStructs) {

    this.enactmentStructs = enactmentStructs;
  }

  /**
   * Create a worker lists task on the progarm manager's to-do list, when
   * public user uploads the evidence for a participant role.
   *
   * @param key
   *            Identifies if the evidence is uploaded for case or participant
   * @throws AppException
   *
   */
  @Override
  public void createCaseworkerTaskOnUpload(
    final CaseParticipantEvdUploadKey key)
    throws AppException, InformationalException {

    final boolean isCaseEvidence = key.isCaseEvidence;
    final Long participantID = key.participantID;
    final Long verificationID = key.verificationID;
    Long caseID;

    // A case ID of 0 is replaced by the case of the uploaded verification's evidence descriptor.
    caseID = provideValidCaseID(key.caseID, verificationID);

    final SPMVerificationList spmVerificationList =
      CitizenUploadForVerifcationUtils.getSPMVerificationList(caseID,
        participantID, isCaseEvidence);

    boolean taskNotificationOnAllEvd;

    taskNotificationOnAllEvd = isTaskNotificationsDisplayedOnlyOnAllEvd();

    SPMVerification currentVerification = null;
    boolean areAllDocsProvided = false;
    // Counts the verifications in the list whose files are all provided.
    final int currentEvdRecordNum =
      getEvidenceRecordStatusForCaseOrParticpant(caseID, participantID,
        spmVerificationList, isCaseEvidence);
    final int totalNumEvidenceRecords = spmVerificationList.data.size();

    // If several entries share the ID, the last one wins. With no match, areAllDocsProvided stays
    // false and no task is created.
    for (final SPMVerification verification : spmVerificationList.data) {

      if (verification.verificationId == verificationID) {
        currentVerification = verification;
      }
    }
    if (currentVerification != null) {
      areAllDocsProvided =
        CitizenUploadForVerifcationUtils.areAllFilesProvidedForVerification(
          currentVerification, spmVerificationList);
    }

    // In all-evidence mode a task is raised only once every verification is satisfied, and the
    // total is passed as both counts, e.g. 4 and 4.
    if (taskNotificationOnAllEvd) {
      if (currentEvdRecordNum == totalNumEvidenceRecords
        && areAllDocsProvided) {
        enactWorkFlow(caseID, participantID, totalNumEvidenceRecords,
          totalNumEvidenceRecords, isCaseEvidence);
      }
    } else {
      // The count comes from the same list, so it never exceeds the total. A task is raised
      // whenever the current verification is complete, e.g. passing 2 and 5.
      if (currentEvdRecordNum <= totalNumEvidenceRecords
        && areAllDocsProvided) {
        enactWorkFlow(caseID, participantID, totalNumEvidenceRecords,
          currentEvdRecordNum, isCaseEvidence);
      }
    }
  }

  /**
   * Retrieve a valid case id.
   *
   * @param caseID
   * @param verificationID
   * @return valid case ID
   * @throws AppException
   * @throws InformationalException
   */
  private Long provideValidCaseID(final Long caseID,
    final Long verificationID)
    throws AppException, InformationalException {

    // Zero means no case was given on the key.
    if (caseID == 0) {

      final VerificationKey verificationKey = new VerificationKey();

      verificationKey.verificationID = verificationID;

      final EvidenceDescriptorDtls evdDescriptorDtls =
        CitizenUploadForVerifcationUtils.readEvidenceDescriptor(verificationKey);

      return evdDescriptorDtls.caseID;

    } else {
      return caseID;
    }
  }

  /**
   * For a given case or participant role id, count the verifications for
   * which all files have been provided.
   *
   * @param caseID
   * @param participantID
   * @param spmVerificationList
   * @param isCaseEvd
   * @return the number of satisfied verifications
   * @throws AppException
   * @throws InformationalException
   */
  public int getEvidenceRecordStatusForCaseOrParticpant(final Long caseID,
    final Long participantID,
    final SPMVerificationList spmVerificationList, final boolean isCaseEvd)
    throws AppException, InformationalException {

    int numEvidencdesSatisfied = 0;
    final boolean multipleProofsRequired = false;

    // A null list counts as zero satisfied verifications.
    if (spmVerificationList != null) {
      for (final SPMVerification verification : spmVerificationList.data) {
        // get the status of evidences for the verification

        if (CitizenUploadForVerifcationUtils.areAllFilesProvidedForVerification(
          verification, spmVerificationList)) {
          numEvidencdesSatisfied++;
        }
      }
    }
    return numEvidencdesSatisfied;
  }

  /**
   * Enact the worklfow process to create a task for the Program Manager.
   *
   * @param caseID
   * @param participantID
   * @param totalNumEvidenceRecords
   * @param currentEvdNum
   * @throws AppException
   * @throws InformationalException
   */
  private void enactWorkFlow(final Long caseID, final Long participantID,
    final int totalNumEvidenceRecords, final int currentEvdNum,
    final boolean isCaseEvd)
    throws AppException, InformationalException {

    final List<Object> enactmentStructs = populateWorkflowEnactmentStruct(caseID,
      participantID, totalNumEvidenceRecords, currentEvdNum, isCaseEvd);

    // Stored before the process starts, so the getter reflects these structs even if startProcess
    // throws.
    setEnactmentStructs(enactmentStructs);

    // Enact the CaseworkerVerificationTaskFromCitizenUpload process
    EnactmentService.startProcess(
      "CaseworkerVerificationTaskFromCitizenUpload", enactmentStructs);

  }

  /**
   * Populate the workflow enactment struct.
   *
   * @param caseID
   * @param participantID
   * @param numEvidenceRecordsOnCase
   * @param currentEvdNum
   * @return the enactment structs
   * @throws AppException
   * @throws InformationalException
   */
  private List<Object> populateWorkflowEnactmentStruct(final Long caseID,
    final Long participantID, final int numEvidenceRecordsOnCase,
    final int currentEvdNum, final boolean isCaseEvd)
    throws AppException, InformationalException {

    // Order in the list: the upload key first, then the task details.
    final List<Object> enactmentStructs = new ArrayList<Object>();
    final TaskCreateDetails taskCreateDetails = new TaskCreateDetails();
    final CaseParticipantEvdUploadKey caseEvdNotificationStatus =
      new CaseParticipantEvdUploadKey();

    // Only isCaseEvidence is copied to the new key; its other fields keep their defaults.
    caseEvdNotificationStatus.isCaseEvidence = isCaseEvd;
    enactmentStructs.add(caseEvdNotificationStatus);
    // The task is reserved to the creator, assigned to a person, at normal priority.
    taskCreateDetails.caseID = caseID;
    taskCreateDetails.participantRoleID = participantID;
    taskCreateDetails.reserveToMeInd = true;
    taskCreateDetails.participantType = ASSIGNEETYPE.PERSON;
    taskCreateDetails.priority = TASKPRIORITY.NORMAL;

    LocalisableString notificationSubject = null;

    notificationSubject = createNotificationMessage(caseID, participantID,
      numEvidenceRecordsOnCase, currentEvdNum, isCaseEvd);
    // The subject is resolved to text in the program locale now, not when the task is shown.
    taskCreateDetails.subject =
      notificationSubject.getMessage(TransactionInfo.getProgramLocale());

    enactmentStructs.add(taskCreateDetails);
    return enactmentStructs;
  }

  /**
   *
   * Create Notification Message.
   *
   * @param caseID
   * @param participantID
   * @param totalNumEvidences
   * @param currentEvdNum
   * @param isCaseTypeMsg
   * @return Notification message string.
   * @throws AppException
   * @throws InformationalException
   */
  private LocalisableString createNotificationMessage(final Long caseID,
    final Long participantID, final int totalNumEvidences,
    final int currentEvdNum, final boolean isCaseTypeMsg)
    throws AppException, InformationalException {

    // Always replaced by one of the two branches below.
    String caseOrParticipantArg = "";
    LocalisableString notificationMsg;

    // create message based on participant and case evd
    if (isCaseTypeMsg) {
      notificationMsg = new LocalisableString(
        CASEWORKERVERIFICATIONTASKFROMCITIZENUPLOAD.INF_CASEWORKER_TASK_NOTIFICATION_UPLOAD_FOR_CASE_EVD);
      final CaseReference caseReference = new CaseReference();
      final CaseSearchKey caseSearchKey = new CaseSearchKey();
      final CaseHeader caseHeader = CaseHeaderFactory.newInstance();
      caseSearchKey.caseID = caseID;
      caseReference.assign(
        caseHeader.readCaseReferenceByCaseID(caseSearchKey));
      caseOrParticipantArg = caseReference.caseReference;
    } else {
      notificationMsg = new LocalisableString(
        CASEWORKERVERIFICATIONTASKFROMCITIZENUPLOAD.INF_CASEWORKER_TASK_NOTIFICATION_UPLOAD_FOR_PERSON_EVD);
      final ConcernRole concernRoleobj =
        ConcernRoleFactory.newInstance();
      final ConcernRoleKey concernRolekey = new ConcernRoleKey();
      concernRolekey.concernRoleID = participantID;
      final ConcernRoleDtls concernRoleDtls = concernRoleobj.read(
        concernRolekey);
      caseOrParticipantArg = concernRoleDtls.concernRoleName;
    }

    // Argument order is the satisfied count, the total, then the case reference or participant
    // name. It must match the placeholders of both messages.
    notificationMsg.arg(currentEvdNum);
    notificationMsg.arg(totalNumEvidences);
    notificationMsg.arg(caseOrParticipantArg);
    return notificationMsg;
  }

  /**
   * Defaults to false. A NullPointerException from the lookup is treated as the property being
   * unset.
   */
  private boolean isTaskNotificationsDisplayedOnlyOnAllEvd() {

    boolean displayTaskNotificationsOnAllEvdUplods = false;

    try {
      displayTaskNotificationsOnAllEvdUplods =
        Configuration.getBooleanProperty(
          EnvVars.ENV_CW_DISPLAY_TASK_NOTIFICATIONS_ALL_EVIDENCE_UPLOADS);
    } catch (final NullPointerException e) {
      // property not set, keep the default
    }

    return displayTaskNotificationsOnAllEvdUplods;
  }
}
