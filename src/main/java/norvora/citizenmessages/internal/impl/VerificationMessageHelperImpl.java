package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.codetable.impl.VERIFICATIONITEMNAMEEntry;
import norvora.codetable.impl.VERIFICATIONLEVELEntry;
import norvora.codetable.impl.VERIFICATIONSTATUSEntry;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.intf.CaseHeader;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.struct.ParticipantKeyStruct;
import norvora.core.struct.CaseHeaderKey;
import norvora.participant.impl.ConcernRole;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfigurationDAO;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.verification.sl.entity.fact.VerificationItemUtilizationFactory;
import norvora.verification.sl.entity.intf.VerificationItemUtilization;
import norvora.verification.sl.entity.struct.VerificationItemNameAndLevelDetails;
import norvora.verification.sl.entity.struct.VerificationItemNameAndLevelDetailsList;
import norvora.verification.sl.entity.struct.VerificationItemUtilizationIDDateStatusKey;
import norvora.verification.sl.entity.struct.VerificationRequirementKey;
import norvora.verification.sl.fact.VerificationRequirementFactory;
import norvora.verification.sl.infrastructure.entity.fact.VDIEDLinkFactory;
import norvora.verification.sl.infrastructure.entity.fact.VerificationItemProvidedFactory;
import norvora.verification.sl.infrastructure.entity.intf.VDIEDLink;
import norvora.verification.sl.infrastructure.entity.intf.VerificationItemProvided;
import norvora.verification.sl.infrastructure.entity.struct.ItemProvidedIDAndVDIEDLinkIDDetails;
import norvora.verification.sl.infrastructure.entity.struct.VDIEDLinkDtls;
import norvora.verification.sl.infrastructure.entity.struct.VDIEDLinkKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationDtls;
import norvora.verification.sl.infrastructure.entity.struct.VerificationDtlsList;
import norvora.verification.sl.infrastructure.entity.struct.VerificationItemProvidedIDDetailsList;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;
import norvora.verification.sl.infrastructure.entity.struct.VerificationStatusDetails;
import norvora.verification.sl.infrastructure.fact.VerificationFactory;
import norvora.verification.sl.infrastructure.intf.Verification;
import norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetails;
import norvora.verification.sl.infrastructure.struct.CaseEvidenceVerificationDetailsList;
import norvora.verification.sl.intf.VerificationRequirement;
import norvora.verification.sl.struct.ReadVerificationRequirementDetails;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Helper methods to generate verification messages for a given concern role.
 *
 */
class VerificationMessageHelperImpl implements VerificationMessageHelper {

  /**
   * Instance state shared between getDocumentsToBeListed and getMessage; it must be set for a
   * verification before getMessage builds its message, so calls for different verifications must
   * not interleave on one instance.
   */
  private String documentsTobeSubmitted = ""; //$NON-NLS-1$

  /** The level for this verification requirement. */
  private int verificationReqLevel = 0;

  /** The requirement level of the eligible verification, keyed by VDIED link ID. */
  private final HashMap<Long, Integer> verificationReqLevels = new HashMap<>();

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  @Inject
  private ParticipantMessageConfigurationDAO participantMessageConfigurationDAO;

  /**
   * Injects the dependencies into this instance.
   */
  protected VerificationMessageHelperImpl() {
    // Members are injected in the constructor so that instances created outside Guice still get
    // their dependencies.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * For all outstanding verifications for this concern role, it creates a
   * participant message, with all the relevant details, and adds it to the list
   * of participant messages.
   *
   * @param participantMessages List of participant messages for the concern
   * role.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void createVerificationMessages(
    ParticipantMessages participantMessages)
    throws AppException, InformationalException {
    // get concern role for citizen: the one the messages were requested for
    ConcernRole concernRole = participantMessages.getConcernRole();

    // if there is no concern role for this user just return
    if (null != concernRole) {

      // Each verification link is listed at most once, even if several of its verifications
      // qualify.
      List<CaseEvidenceVerificationDetails> verificationDetailsList = listEligibleVerificationDetails(
        concernRole);

      for (CaseEvidenceVerificationDetails verificationDetails : verificationDetailsList) {
        verificationReqLevel = verificationReqLevels.get(
          verificationDetails.vDIEDLinkID);
        documentsTobeSubmitted = getDocumentsToBeListed(verificationDetails);
        // A verification whose items are all provided at a sufficient level produces an empty
        // string and no message.
        if (!"".equals(documentsTobeSubmitted)) {
          participantMessages.addMessage(getMessage(verificationDetails));
        }
      }

    }
  }

  /**
   * Retrieves and returns the effective date from the case header of the
   * evidence requested for verification in the case
   *
   * @param verificationDetails - details of the evidence verification for a
   * case
   * @return effectiveDate - the effective date of the case that requires
   * verification
   * @throws AppException
   * @throws InformationalException
   */
  private DateTime retrieveEffectiveDateOfVerification(
    CaseEvidenceVerificationDetails verificationDetails)
    throws AppException, InformationalException {

    // Stays the zero date time when the evidence descriptor has no case ID.
    DateTime caseSubmittedDateOfVerification = DateTime.kZeroDateTime;

    // initialise the key to read the evidence descriptor dtls
    EvidenceDescriptorKey evidenceDescriptorKey = new EvidenceDescriptorKey();
    evidenceDescriptorKey.evidenceDescriptorID = verificationDetails.evidenceDescriptorID;

    // get the instance of the Evidence Descriptor details that contains the
    // case id
    EvidenceDescriptor evidenceDescriptor = EvidenceDescriptorFactory.newInstance();
    EvidenceDescriptorDtls evidenceDescriptDtls = evidenceDescriptor.read(
      evidenceDescriptorKey);

    // read the case header record using the case ID from the evidence
    // descriptor record
    CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
    // A case ID of 0 means no case, so no case header read is attempted.
    if (evidenceDescriptDtls.caseID != 0) {
      CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
      caseHeaderKey.caseID = evidenceDescriptDtls.caseID;
      // The effective date is the case registration date, not a verification date.
      caseSubmittedDateOfVerification = caseHeaderObj.read(caseHeaderKey).registrationDate.getDateTime();
    }

    return caseSubmittedDateOfVerification;
  }

  /**
   * Return the message title.
   *
   * @return message title
   * @throws AppException
   * @throws InformationalException
   */
  private String getMessageTitle() throws AppException,
    InformationalException {
    return resourceStoreHelper.getPropertyValue(
      "CitizenMessageVerificationMessages",
      "Verification.Message.Title");
  }

  /**
   * Adds image view details to the participant message.
   *
   * @param participantMessage - This represents the participant message that
   * needs the image view details
   * @throws AppException
   * @throws InformationalException
   */
  private void addImage(ParticipantMessage participantMessage)
    throws AppException, InformationalException {
    participantMessage.addImage(
      participantMessageConfigurationDAO.readByParticipantMessageType(
        participantMessage.getType())
        .getImage());
  }

  /**
   * Creates and returns the participant message to be added to the message
   * list.
   *
   * @param verificationDetails - This represent the outstanding verification
   * details.
   * @return participantMessage - The participant message constructed.
   * @throws AppException
   * @throws InformationalException
   */
  private ParticipantMessage getMessage(
    CaseEvidenceVerificationDetails verificationDetails)
    throws AppException, InformationalException {
    // The body holds a Documents.to.be.submitted parameter, which is filled in from
    // documentsTobeSubmitted below.
    String messageText = resourceStoreHelper.getPropertyValue(
      "CitizenMessageVerificationMessages",
      "Verification.Message.Body");

    // create a new participant message
    ParticipantMessage participantMessage = new ParticipantMessage(
      ParticipantMessageTypeEntry.VERIFICATION, getMessageTitle(), messageText);

    // add the parameter values
    participantMessage.addParameter(
      "Documents.to.be.submitted", documentsTobeSubmitted);

    // add image to the message
    addImage(participantMessage);

    // Set the effective date and time.
    participantMessage.setEffectiveDateTime(
      retrieveEffectiveDateOfVerification(verificationDetails));

    // add a description for the effective date / end date in the message
    // publication portlet
    participantMessage.setEffectiveDateTimeDescription(
      resourceStoreHelper.getPropertyValue(
        "CitizenMessageVerificationMessages",
        "EffectiveDate.Description"));

    return participantMessage;
  }

  /**
   * Returns the list of verification details that requires client message
   * generations.
   *
   * @param concernRole - This represents the citizen.
   * @return verificationDetailsList - The list of outstanding verification
   * details for the concern role.
   * @throws AppException
   * @throws InformationalException
   */
  private List<CaseEvidenceVerificationDetails> listEligibleVerificationDetails(
    ConcernRole concernRole)
    throws AppException, InformationalException {

    // get the verification instance
    Verification verification = VerificationFactory.newInstance();
    ParticipantKeyStruct participantKeyStruct = new ParticipantKeyStruct();

    // This entity-level Verification is a different type from the service-level one above; both
    // are needed for the status and VDIED link reads.
    norvora.verification.sl.infrastructure.entity.intf.Verification verificationObj = norvora.verification.sl.infrastructure.entity.fact.VerificationFactory.newInstance();
    VDIEDLinkKey vdiedlinkkey = new VDIEDLinkKey();
    VerificationKey verificationKey = new VerificationKey();

    // The participant ID is cast from the concern role ID, assuming that ID is a Long.
    participantKeyStruct.participantID = (Long) concernRole.getID();

    // The loop below reuses the two key objects, setting their IDs again on each pass.
    CaseEvidenceVerificationDetailsList verificationDetailsList = verification.listPOutstandingVerificationDetails(
      participantKeyStruct);

    // create an array list to hold the list of verifiable data item descriptor
    List<CaseEvidenceVerificationDetails> eligibleVerificationDetailsList = new ArrayList<>();

    verificationReqLevels.clear();

    // iterate through the list
    for (CaseEvidenceVerificationDetails details : verificationDetailsList.dtls.items()) {
      // A link already listed through another of its verifications is not listed again.
      if (verificationReqLevels.containsKey(details.vDIEDLinkID)) {
        continue;
      }
      // set the vdiedlink id
      vdiedlinkkey.VDIEDLinkID = details.vDIEDLinkID;

      // get the list of verifications for the current vdied link id
      VerificationDtlsList verificationDtlsList = verificationObj.readByVDIEDLinkID(
        vdiedlinkkey);

      // iterate through the verifications in the vdlied link
      for (VerificationDtls verificationDetails : verificationDtlsList.dtls.items()) {
        // set the verification id
        verificationKey.verificationID = verificationDetails.verificationID;

        // get the verification status
        VerificationStatusDetails verificationStatusDetails = verificationObj.readVerificationStatus(
          verificationKey);

        // check whether the verification status is 'not verified' and is client
        // supplied
        if (isOutstandingVerification(verificationStatusDetails)
          && isClientSupplied(verificationDetails.verificationRequirementID)) {
          // add the current item to the list
          eligibleVerificationDetailsList.add(details);
          verificationReqLevels.put(details.vDIEDLinkID, verificationReqLevel);
          break;
        }

      }

    }
    // An entry is eligible only if at least one of its verifications is both not verified and
    // client supplied.
    return eligibleVerificationDetailsList;
  }

  /**
   * Checks and returns if the verification is outstanding.
   *
   * @param verificationStatusDetails - This represents the verification status
   * details
   * @return Boolean - TRUE if verification status is not verified else FALSE
   */
  private boolean isOutstandingVerification(
    VerificationStatusDetails verificationStatusDetails) {

    // Compares the code value, so only NOTVERIFIED counts as outstanding.
    if (VERIFICATIONSTATUSEntry.NOTVERIFIED.getCode().equals(
      verificationStatusDetails.verificationStatus)) {
      return true;
    }

    return false;
  }

  /**
   * Checks and returns if the Verification Requirement for the verifiable data
   * item descriptor is client supplied.
   *
   * @param verificationRequirementID - This represents the Verification
   * Requirement ID.
   * @return TRUE if the Verification Requirement for the verifiable data item
   * descriptor is client supplied.
   * @throws AppException
   * @throws InformationalException
   */
  private boolean isClientSupplied(long verificationRequirementID)
    throws AppException, InformationalException {

    // get the verification requirement details
    ReadVerificationRequirementDetails verificationRequirementDetails = getVerificationRequirementDetails(
      verificationRequirementID);

    // Calling this also updates verificationReqLevel as a side effect.
    return verificationRequirementDetails.readDtls.clientSupplied;
  }

  /**
   * Returns the verification requirement details.
   *
   * @param verificationRequirementID
   * @return verificationRequirementDetails
   * @throws AppException
   * @throws InformationalException
   */
  private ReadVerificationRequirementDetails getVerificationRequirementDetails(
    long verificationRequirementID)
    throws AppException, InformationalException {

    // create new instance of the verification requirement
    VerificationRequirement verificationRequirementObj = VerificationRequirementFactory.newInstance();

    // create new instance of VerificationRequirementKey and set the ID
    VerificationRequirementKey requirementKey = new VerificationRequirementKey();
    // The requirement level is the localized code table description parsed as an int, so it must
    // be a numeric string, for example "2", or parseInt throws NumberFormatException.
    requirementKey.verificationRequirementID = verificationRequirementID;

    // read details of the requirement
    ReadVerificationRequirementDetails verificationRequirementDetails = verificationRequirementObj.readVerificationRequirement(
      requirementKey);

    // code table verification level
    verificationReqLevel = Integer.parseInt(
      CodeTable.getOneItemForUserLocale(VERIFICATIONLEVELEntry.TABLENAME,
        verificationRequirementDetails.readDtls.verificationLevel));

    return verificationRequirementDetails;
  }

  /**
   * Returns the documents to be listed. Verification items for an active,
   * verifiable data item of a case are retrieved. If no item has been provided
   * for a verification item utilization, or the verification item level does
   * not satisfy the verification requirement level, the verification item is
   * added to the list. If there is more than one verification item for the
   * case the documents to be submitted is returned in the format
   * item1,item2 and item3. If there is only one verification item the same is
   * returned.
   *
   * @param verificationDetails
   * @return formattedVerificationItem - List of verification items.
   * @throws AppException
   * @throws InformationalException
   */
  private String getDocumentsToBeListed(
    CaseEvidenceVerificationDetails verificationDetails)
    throws AppException, InformationalException {

    String formattedVerificationItem = ""; //$NON-NLS-1$
    List<String> verificationItemList;

    // This map is a HashMap, so the order of documents in the message is not guaranteed.
    HashMap<Long, HashMap<String, String>> utilizationDetailsMap = listVerificationItemUtilizationDetails(
      verificationDetails.vDIEDLinkID);

    Iterator<Long> verificationUtilizationKeySet = utilizationDetailsMap.keySet().iterator();

    verificationItemList = new ArrayList<>();
    while (verificationUtilizationKeySet.hasNext()) {

      Long utilizationID = verificationUtilizationKeySet.next();
      VerificationItemProvidedIDDetailsList itemProvidedIDDetailsList = listItemProvidedDetails(
        utilizationID.longValue(), verificationDetails.vDIEDLinkID);
      // if there are no verification items active for the verification item
      // utilization. The participant message is generated with the verification
      // item for the verifiable data item descriptor.

      HashMap<String, String> verificationItemAndLevelMap = utilizationDetailsMap.get(
        utilizationID);

      // since only one verification item is present, get the first key
      Iterator<String> itemNameKeySet = verificationItemAndLevelMap.keySet().iterator();
      // Each utilization maps to a single item name, so only the first key is read.
      if (itemNameKeySet.hasNext()) {
        String itemName = itemNameKeySet.next();

        // check whether the verification item provided level matches or exceeds
        // the requirement level, if so, do not add the item
        if (itemProvidedIDDetailsList.dtls.size() == 0
          || !isVerificationReqLevelSatisfied(
            verificationItemAndLevelMap.get(itemName))) {
          verificationItemList.add(itemName);
        }
      }
    }

    if (verificationItemList.size() > 0) {
      formattedVerificationItem = getFormattedVerificationItem(
        verificationItemList);
    }
    return formattedVerificationItem;
  }

  /**
   * Returns if the verification requirement level is satisfied.
   *
   * @param verificationItemLevel - This represents the verification item
   * level.
   * @return Boolean - TRUE if the verification level satisfies the verfication
   * requirement level else FALSE.
   */
  private boolean isVerificationReqLevelSatisfied(String verificationItemLevel) {
    // The level is parsed from a localized description the same way as the requirement level, and
    // is compared numerically; for example item level 2 against requirement 3 is not satisfied.
    if (Integer.parseInt(verificationItemLevel) >= verificationReqLevel) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns the formatted string of the list of verification items.
   *
   * @param verificationItems - This represents the list of verification items.
   * @return itemNames - The list of verification items as string.
   * @throws AppException
   * @throws InformationalException
   */
  private String getFormattedVerificationItem(List<String> verificationItems)
    throws AppException, InformationalException {

    // if there are multiple items build the string with comma except for the
    // last item
    StringBuffer itemNames = new StringBuffer();
    int itemCount = verificationItems.size();

    // A single item is returned without separators.
    if (itemCount == 1) {
      return itemNames.append(verificationItems.get(0)).toString();
    }

    // For example, [A, B, C] gives "A,B <separator> C" and [A, B] gives "A <separator> B". There
    // is no space after the commas, and the separator word comes from a property.
    for (int i = 0; i < itemCount; i++) {
      itemNames.append(verificationItems.get(i));

      // add the separator before the last item
      if (itemCount - 2 == i) {
        itemNames.append(" "); //$NON-NLS-1$
        itemNames.append(
          resourceStoreHelper.getPropertyValue(
            "CitizenMessageVerificationMessages",
            "Verification.message.documents.separator"));
        itemNames.append(" "); //$NON-NLS-1$
      } else if (itemCount - 1 != i) {
        itemNames.append(","); //$NON-NLS-1$
      }
    }
    return itemNames.toString();
  }

  /**
   * Returns the mapping hashmap between the verification item utilization ID
   * and the verification item name and level.
   *
   * @param vDIEDLinkID - This represents the vdied link id of the verification
   * entity.
   * @return utilizationDetailsMap - HashMap mapping the verification item
   * utilization ID to verification item name and level.
   * @throws AppException
   * @throws InformationalException
   */
  private HashMap<Long, HashMap<String, String>> listVerificationItemUtilizationDetails(
    long vDIEDLinkID)
    throws AppException, InformationalException {

    // The key carries CANCELLED as its record status, presumably so the search leaves out
    // cancelled utilizations, together with today's date for activity.
    VerificationItemUtilizationIDDateStatusKey verificationItemUtilizationIDDateStatusKey = new VerificationItemUtilizationIDDateStatusKey();
    VerificationItemUtilization verificationItemUtilization = VerificationItemUtilizationFactory.newInstance();
    VDIEDLinkKey vDIEDLinkKey = new VDIEDLinkKey();
    VDIEDLink vDIEDLink = VDIEDLinkFactory.newInstance();
    vDIEDLinkKey.VDIEDLinkID = vDIEDLinkID;

    VDIEDLinkDtls vDIEDLinkDtls = vDIEDLink.read(vDIEDLinkKey);

    verificationItemUtilizationIDDateStatusKey.date = Date.getCurrentDate();
    verificationItemUtilizationIDDateStatusKey.recordStatus = RECORDSTATUSEntry.CANCELLED.getCode();
    verificationItemUtilizationIDDateStatusKey.verifiableDataItemID = vDIEDLinkDtls.verifiableDataItemID;
    verificationItemUtilizationIDDateStatusKey.vDIEDLinkID = vDIEDLinkKey.VDIEDLinkID;

    VerificationItemNameAndLevelDetailsList itemNameAndLevelDetailsList = verificationItemUtilization.searchAllActiveVerificationItemsAndLevelByDate(
      verificationItemUtilizationIDDateStatusKey);

    HashMap<Long, HashMap<String, String>> utilizationDetailsMap = new HashMap<>();

    // create a hash map to map the name to level
    for (VerificationItemNameAndLevelDetails details : itemNameAndLevelDetailsList.dtls.items()) {
      // Item names are localized descriptions, which are also the names shown in the message.
      HashMap<String, String> itemNameAndLevelMap = new HashMap<>();
      String itemName = CodeTable.getOneItemForUserLocale(
        VERIFICATIONITEMNAMEEntry.TABLENAME, details.name);
      String itemLevel = CodeTable.getOneItemForUserLocale(
        VERIFICATIONLEVELEntry.TABLENAME, details.level);
      itemNameAndLevelMap.put(itemName, itemLevel);
      // Utilization IDs are unique keys, so a repeated ID would keep only its last item.
      utilizationDetailsMap.put(
        details.verificationItemUtilizationID, itemNameAndLevelMap);
    }

    return utilizationDetailsMap;
  }

  /**
   * Returns the list of verification item provided details.
   *
   * @param utilizationID - This represents the verification item utilization
   * id.
   * @param vDIEDLinkID - This represents the vdied link id for verification
   * entity.
   * @return itemProvidedIDDetailsList - The list of item provided details for
   * the verification item utilization id and vdied link id.
   * @throws AppException
   * @throws InformationalException
   */
  private VerificationItemProvidedIDDetailsList listItemProvidedDetails(
    long utilizationID, long vDIEDLinkID)
    throws AppException, InformationalException {

    ItemProvidedIDAndVDIEDLinkIDDetails details = new ItemProvidedIDAndVDIEDLinkIDDetails();
    // CANCELLED is passed as the record status, presumably so the search returns only provided
    // items that are not cancelled.
    details.recordStatus = RECORDSTATUSEntry.CANCELLED.getCode();
    details.verificationItemUtilizationID = utilizationID;
    details.VDIEDLinkID = vDIEDLinkID;

    VerificationItemProvided verificationItemProvidedObj = VerificationItemProvidedFactory.newInstance();

    VerificationItemProvidedIDDetailsList itemProvidedIDDetailsList = verificationItemProvidedObj.searhActiveItemProvidedByItemUtilizationIDAndVDIEDLinkID(
      details);

    return itemProvidedIDDetailsList;
  }
}
