package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.attachment.impl.Attachment;
import norvora.citizenaccount.entity.fact.CitizenCommSendByPostTrackerFactory;
import norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtls;
import norvora.citizenaccount.entity.struct.CitizenCommSendByPostTrackerDtlsList;
import norvora.citizenaccount.entity.struct.CommunicationPostStatusCommunicationID;
import norvora.citizenaccount.impl.CitizenCommunicationsStrategy;
import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.codetable.COMMUNICATIONPOSTSTATUS;
import norvora.citizenworkspace.message.impl.PUBLICUSERSECURITYExceptionCreator;
import norvora.citizenworkspace.rest.facade.struct.UAAttachment;
import norvora.citizenworkspace.rest.facade.struct.UAAttachmentKey;
import norvora.citizenworkspace.rest.facade.struct.UACommunication;
import norvora.citizenworkspace.rest.facade.struct.UACommunicationDetails;
import norvora.citizenworkspace.rest.facade.struct.UACommunicationKey;
import norvora.citizenworkspace.rest.facade.struct.UACommunicationList;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.core.facade.fact.CommunicationFactory;
import norvora.core.facade.intf.Communication;
import norvora.core.facade.struct.ReadRecordedCommKey;
import norvora.core.facade.struct.ReadRecordedCommunicationCaseMember;
import norvora.core.fact.UsersFactory;
import norvora.core.struct.AttachmentDtls;
import norvora.core.struct.AttachmentKey;
import norvora.core.struct.ConcernRoleCommunicationDtls;
import norvora.core.struct.ConcernRoleCommunicationDtlsList;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.UsersKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Facade code for norvora.util.rest API
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class UACommunicationAPI extends
  norvora.citizenworkspace.rest.facade.base.UACommunicationAPI {

  // Inject required object instances
  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private Provider<CitizenCommunicationsStrategy> citizenCommunicationsStrategyProvider;

  @Inject
  private Attachment attachmentObj;


  /**
   * Default constructor
   */
  public UACommunicationAPI() {

    // Inject property dependencies using details of this call
    GuiceWrapper.getInjector().injectMembers(this);
  }


  /**
   *
   * {@inheritDoc}
   */
  @Override
  public UACommunicationList listCommunications()
    throws AppException, InformationalException {

    UACommunicationList uaCommunicationList = new UACommunicationList();

    // Performs the default security checks.
    citizenAccountSecurity.performDefaultSecurityChecks();
    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    // Communications can only be retrieved for the external person putting in
    // the request.
    // Read the linked internal concern role id of the external person from
    // CWA and get the list of communications corresponding to that concern role
    // id.
    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {

      ConcernRoleKey concernRoleKey = new ConcernRoleKey();

      CitizenCommunicationsStrategy citizenCommunicationsStrategy =
        citizenCommunicationsStrategyProvider.get();

      // Read the linked internal concern role id of the external person from
      // CWA.
      concernRoleKey.concernRoleID =
        (Long) cwAccountInfo.getConcernRole().getID();

      // Get list of citizen communications for the retrieved concern role id.
      ConcernRoleCommunicationDtlsList concernRoleCommunicationDtlsList =
        citizenCommunicationsStrategy
          .listCitizenCommunications(concernRoleKey);

      // Build the output data of a collection of UACommunication elements
      for (ConcernRoleCommunicationDtls dtls : concernRoleCommunicationDtlsList.dtls) {
        UACommunication uaCommunication = new UACommunication();

        uaCommunication.communication_id = dtls.communicationID;

        uaCommunication.communicationDate = dtls.communicationDate;

        uaCommunication.subjectText = dtls.subjectText;

        uaCommunication.attachmentInd = dtls.attachmentInd;

        uaCommunication.incomingInd = dtls.incomingInd;

        // Incoming communications show the correspondent's name. Outgoing ones show the full name
        // of the internal user who recorded them.
        uaCommunication.userName =
          getUserNameDetails(dtls.userName, dtls.incomingInd,
            dtls.correspondentName);

        uaCommunicationList.data.add(uaCommunication);
      }
    }

    return uaCommunicationList;
  }


  /**
   *
   * {@inheritDoc}
   */
  @Override
  public UACommunicationDetails getCommunication(
    UACommunicationKey uaCommunicationKey)
    throws AppException, InformationalException {

    UACommunicationDetails uaCommunicationDetails =
      new UACommunicationDetails();

    // Performs the default security checks.
    citizenAccountSecurity.performDefaultSecurityChecks();
    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    // Output fields of this API method are calculated based on the fields read
    // from the retrieved Recorded CommunicationSet
    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {

      ReadRecordedCommunicationCaseMember readRecordedCommunicationCaseMember =
        readCommunication(uaCommunicationKey.communication_id);

      // Any missing level of the nested result is treated as communication not found, so the long
      // field paths read below are only reached once all three levels are present.
      if (null == readRecordedCommunicationCaseMember
        || null == readRecordedCommunicationCaseMember.recordedCommCaseMember
        || null == readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails) {
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_404_COMMUNICATION_NOT_FOUND();
      }
      // Check to see if external person is allowed to access the communication
      // in question.
      validateUserCommunicationAccess(cwAccountInfo,
        readRecordedCommunicationCaseMember);

      // This is true when at least one tracker row for the communication is still in the RECORDED
      // status.
      uaCommunicationDetails.markedSendByPostInd =
        isCommunicationMarkedAsSendByPost(uaCommunicationKey.communication_id);

      uaCommunicationDetails.attachment_id =
        readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.attachmentID;

      uaCommunicationDetails.communication_id =
        readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.communicationID;

      uaCommunicationDetails.communicationText =
        readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.communicationText;

      uaCommunicationDetails.fileName =
        readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.newAttachmentName;

      uaCommunicationDetails.communicationDate =
        readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.communicationDate;

      uaCommunicationDetails.subjectText =
        readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.subject;

      uaCommunicationDetails.incomingInd =
        readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.incomingInd;

      uaCommunicationDetails.userName =
        getUserNameDetails(readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.userName,
          readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.incomingInd,
          readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.correspondentName);

    }
    return uaCommunicationDetails;
  }


  /**
   *
   *
   * Validates that user is allowed to view communication
   *
   * @param cwAccountInfo
   *
   * @param readRecordedCommunicationCaseMember
   *
   * @throws InformationalException
   *
   * @throws AppException
   */
  private void validateUserCommunicationAccess(
    CitizenWorkspaceAccountInfo cwAccountInfo,
    ReadRecordedCommunicationCaseMember readRecordedCommunicationCaseMember)
    throws InformationalException, AppException {

    // Check to see whether the request to access a Communication is being
    // placed by an external person. This check is done against:
    // (i) correspondant: concern role of the correspondent of the communication
    // (ii) regardingCaseMemberConcernRoleId: Concern Role of the case member the communication is being sent to
    long citizenConcernRoleId = (Long) cwAccountInfo.getConcernRole().getID();

    long correspondantConcernRoleId =
      readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.correspondentConcernRoleID;

    long regardingCaseMemberConcernRoleId =
      readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.clientParticipantRoleID;

    // Access is granted when the logged-in citizen's concern role matches either the correspondent
    // or the case member the communication is about; matching one is enough. Any other caller gets
    // the unauthorised-invocation error rather than a not-found, so this check must run before any
    // field of the communication is returned.
    if (!((citizenConcernRoleId == correspondantConcernRoleId)
      || (citizenConcernRoleId == regardingCaseMemberConcernRoleId))) {
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }

  }


  /**
   *
   * {@inheritDoc}
   */
  @Override
  public UAAttachment
    getAttachment(UAAttachmentKey uaAttachmentKey)
      throws AppException, InformationalException {

    UAAttachment uaAttachment = new UAAttachment();

    // Performs the default security checks.
    citizenAccountSecurity.performDefaultSecurityChecks();
    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    // An unlinked account receives an empty attachment with no data and no file name.
    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {

      AttachmentKey attachmentKey = new AttachmentKey();
      attachmentKey.attachmentID = uaAttachmentKey.attachment_id;

      AttachmentDtls attachmentDtls = attachmentObj.read(attachmentKey);

      // An attachment record with no contents is reported as not found, the same as a missing
      // record.
      if (null == attachmentDtls || null == attachmentDtls.attachmentContents) {
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_404_ATTACHMENT_NOT_FOUND();
      }
      else {
        // Check to see if external person to see whether they are allowed to
        // access the communication that is being placed by an external user.
        ReadRecordedCommunicationCaseMember readRecordedCommunicationCaseMember =
          readCommunication(uaAttachmentKey.communication_id);

        // Access is checked against the communication named in the key, not against the attachment
        // itself. The attachment ID is then required to be the one recorded on that communication,
        // so a caller cannot pair a communication they may see with someone else's attachment.
        validateUserCommunicationAccess(cwAccountInfo,
          readRecordedCommunicationCaseMember);

        // A mismatch is reported as communication not found. The null guard here comes after the
        // access check, which already reads fields of the same object.
        if ((readRecordedCommunicationCaseMember != null)
          && uaAttachmentKey.attachment_id != readRecordedCommunicationCaseMember.recordedCommCaseMember.recordedCommDetails.attachmentID) {
          throw RESTAPIERRORMESSAGESExceptionCreator
            .HTTP_404_COMMUNICATION_NOT_FOUND();
        }
      }

      // Reached only when the attachment exists and passed both the access check and the match
      // against the communication.
      uaAttachment.data = attachmentDtls.attachmentContents;
      uaAttachment.fileName = attachmentDtls.attachmentName;
    }

    return uaAttachment;

  }


  /****************************************************************************
   * Marks the communication as send by post.
   * 
   * @param uaCommunicationKey
   * 
   * @throws AppException
   * 
   * @throws InformationalException
   */

  @Override
  public void markCommunicationToSendByPost(
    UACommunicationKey uaCommunicationKey)
    throws AppException, InformationalException {

    // Performs the default security checks.
    citizenAccountSecurity.performDefaultSecurityChecks();
    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    // Check to ensure the account is linked to an internal concern role.
    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {

      // Read communicationSet
      ReadRecordedCommunicationCaseMember communication =
        readCommunication(uaCommunicationKey.communication_id);

      // Check if communicationSet exists

      if ((communication.recordedCommCaseMember == null)
        || (communication.recordedCommCaseMember.recordedCommDetails == null)
        || (communication.recordedCommCaseMember.recordedCommDetails.communicationID == 0)) {
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_404_COMMUNICATION_NOT_FOUND();
      }

      // Validate to ensure that external person has permission to mark a
      // communication as send by post
      validateUserCommunicationAccess(cwAccountInfo, communication);

      // Insert/record the communication within Citizen Communication Send by
      // Post Tracker Table

      CitizenCommSendByPostTrackerDtls dtls =
        new CitizenCommSendByPostTrackerDtls();

      dtls.communicationID = uaCommunicationKey.communication_id;

      dtls.requestedDateTime = DateTime.getCurrentDateTime();

      dtls.communicationPostStatus = COMMUNICATIONPOSTSTATUS.RECORDED;

      // Each call inserts a new tracker row in the RECORDED status. Repeated requests for the same
      // communication are not checked for here, so they add further rows.
      CitizenCommSendByPostTrackerFactory.newInstance().insert(dtls);

    }
    else {
      // Marking for post is the one operation that rejects unlinked accounts with an error. The
      // read operations instead return an empty result for such accounts.
      throw PUBLICUSERSECURITYExceptionCreator
        .ERR_CITIZEN_WORKSPACE_UNAUTHORISED_METHOD_INVOKATION();
    }
  }


  /******************************************************************************
   * Checks to see if Communication is marked as Send by Post
   * 
   * @param communicationID
   * 
   * @return boolean
   * 
   * @throws AppException
   * 
   * @throws InformationalException
   */
  private boolean isCommunicationMarkedAsSendByPost(long communicationID)
    throws AppException, InformationalException {

    boolean markedSendByPostInd = false;

    CommunicationPostStatusCommunicationID communicationPostStatusCommunicationID =
      new CommunicationPostStatusCommunicationID();
    communicationPostStatusCommunicationID.communicationID = communicationID;
    communicationPostStatusCommunicationID.communicationPostStatus =
      COMMUNICATIONPOSTSTATUS.RECORDED;

    // Only rows in the RECORDED status are matched. A communication whose tracker rows have all
    // moved to another status counts as not marked.
    CitizenCommSendByPostTrackerDtlsList citizenCommSendByPostTrackerDtlsList =
      CitizenCommSendByPostTrackerFactory.newInstance()
        .searchdByConcernRoleIDUsingCommunicationID(communicationPostStatusCommunicationID);

    if (citizenCommSendByPostTrackerDtlsList.dtls.size() > 0) {
      markedSendByPostInd = true;
    }
    return markedSendByPostInd;

  }


  /***************************************************************************
   * Returns user full name
   * 
   * @param userName
   * 
   * @param incomingInd
   * 
   * @param correspondentName
   * 
   * @return correspondentName if communicationSet is Incoming ; else returns
   * user full name
   * 
   * @throws AppException
   * 
   * @throws InformationalException
   */
  private String getUserNameDetails(String userName, boolean incomingInd,
    String correspondentName)
    throws AppException, InformationalException {

    // For incoming items the user name is not looked up, so it may be empty without causing a
    // lookup.
    if (incomingInd) {
      return correspondentName;
    }
    else {
      UsersKey usersKey = new UsersKey();

      usersKey.userName = userName;

      return UsersFactory.newInstance().getFullName(usersKey).fullname;

    }

  }


  /***************************************************************************
   * 
   * Reads Recorded Communication and Case Member Details
   * 
   * @param communicationID
   * 
   * @return ReadRecordedCommunicationCaseMember object
   * 
   * @throws AppException
   * 
   * @throws InformationalException
   */
  private ReadRecordedCommunicationCaseMember
    readCommunication(long communicationID)
      throws AppException, InformationalException {

    ReadRecordedCommKey readRecordedCommKey = new ReadRecordedCommKey();

    // The nested key struct is used as it is, without being assigned first.
    readRecordedCommKey.recordedCommKey.communicationID = communicationID;

    /*
     * Retrieving Recorded CommunicationSet by communication ID
     */

    Communication communicationObj = CommunicationFactory.newInstance();

    ReadRecordedCommunicationCaseMember readRecordedCommunicationCaseMember =
      communicationObj
        .readRecordedCommunicationAndCaseMember(readRecordedCommKey);

    return readRecordedCommunicationCaseMember;

  }

}
