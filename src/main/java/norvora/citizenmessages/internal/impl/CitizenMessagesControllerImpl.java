/*
 * Gathers the messages shown to a citizen workspace account into one injected ParticipantMessages
 * holder and returns them as a list or as sorted XML. Each account-based entry point runs
 * internalGetMessages, which fills the holder from up to three sources, then checkIfNoMessages,
 * which adds a placeholder if the holder is still empty. The holder is a field shared by every
 * method of an instance, so whatever one call adds stays there for the next call unless
 * getPublicMessages clears it.
 */
package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.externalservices.impl.ExternalCitizenMessage;
import norvora.citizenaccount.externalservices.impl.ExternalCitizenMessageDAO;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.common.util.xml.dom.Element;
import norvora.participant.impl.ConcernRole;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfiguration;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfigurationDAO;
import norvora.participantmessages.events.impl.CitizenMessagesEvent;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.participantmessages.impl.ParticipantMessageComparator;
import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Trace;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also serves the external interface, since CitizenMessageControllerInternal extends it.
 */
public class CitizenMessagesControllerImpl
  implements CitizenMessageControllerInternal {

  // ___________________________________________________________________________
  /**
   * Class constructor
   */
  protected CitizenMessagesControllerImpl() {

    // Fills the @Inject fields declared at the end of the class, so they are set before any method
    // runs, even when the object is created with new.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  // ___________________________________________________________________________
  /**
   * Get all citizen messages sorted by some rules.
   * 
   * @return - The Element XMLDocument containing the citizen messages
   */
  @Override
  public Element getCitizenMessagesAsOrderedXML(
    CitizenWorkspaceAccountInfo cwAccountInfo)
    throws AppException, InformationalException {

    // Appends to the shared holder; nothing here clears it first, so a repeated call on the same
    // instance adds to the earlier results.
    internalGetMessages(cwAccountInfo);

    // Runs after every source has been gathered, so the placeholder appears only when all of them
    // returned nothing; it is added before the sort, so it is ordered like any other message.
    checkIfNoMessages();

    // Only this path sorts: Collections.sort reorders, in place, the list returned by
    // getMessages() using the injected comparator. The list-returning methods keep gathering
    // order.
    Collections.sort(participantMessages.getMessages(),
      participantMessageComparator);

    return participantMessages.toXML();
  }

  // ___________________________________________________________________________
  private void checkIfNoMessages() throws AppException, InformationalException {

    // Checks the whole holder, so messages left from an earlier call on this instance also
    // suppress the placeholder.
    if (this.participantMessages.getMessages().size() == 0) {

      this.participantMessages.addMessage(getNoMessagesMessage());
    }
  }

  // ___________________________________________________________________________
  private ParticipantMessage getNoMessagesMessage()
    throws AppException, InformationalException {

    // Title, body, image and effective-date description are all read from the
    // CitizenMessageNoMessages file.
    final String noMessagesTitle = this.resourceStoreHelper.getPropertyValue(
      CitizenMessageConst.kNoMessagePropertiesFileName,
      CitizenMessageConst.kNoMessageTitleRef);

    final String noMessagesBody = this.resourceStoreHelper.getPropertyValue(
      CitizenMessageConst.kNoMessagePropertiesFileName,
      CitizenMessageConst.kNoMessageBodyRef);

    final String noMessagesImage = this.resourceStoreHelper.getPropertyValue(
      CitizenMessageConst.kNoMessagePropertiesFileName,
      CitizenMessageConst.kNoMessageImageRef);

    // Typed NOMESSAGE; unlike external messages, no ParticipantMessageConfiguration record is read
    // for it.
    final ParticipantMessage noMessagesMessage = new ParticipantMessage(
      ParticipantMessageTypeEntry.NOMESSAGE, noMessagesTitle, noMessagesBody);

    // Images arrive from property files
    noMessagesMessage.addImage(noMessagesImage);

    // Define effectiveDateTime + desc
    noMessagesMessage.setEffectiveDateTime(DateTime.getCurrentDateTime());

    // Pairs the current time set above with the EffectiveDate.Description text from the same file.
    noMessagesMessage
      .setEffectiveDateTimeDescription(this.resourceStoreHelper.getPropertyValue(
        CitizenMessageConst.kNoMessagePropertiesFileName,
        CitizenMessageConst.kEffectiveDateDescription));

    return noMessagesMessage;
  }

  // ___________________________________________________________________________
  private void internalGetMessages(
    CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
    throws AppException, InformationalException {

    // Only linked accounts contribute the concern role, the event listeners and the persisted
    // messages; unlinked accounts still get the external and system messages below.
    if (citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem()) {

      // Set before dispatch because listeners receive the holder itself and would otherwise see no
      // concern role.
      participantMessages.setConcernRole(
        citizenWorkspaceAccountInfo.getConcernRole());

      // Listeners are handed the holder, so anything they add lands before the persisted messages
      // appended next.
      dispatcher.get(CitizenMessagesEvent.class)
        .userRequestsMessages(participantMessages);

      final CitizenMessagesHelper citizenMessageHelper = new CitizenMessagesHelper();

      // A new helper is built on each call and reads persisted messages for the same concern role.
      final List<ParticipantMessage> participantMessageList = citizenMessageHelper
        .getPersistedParticipantMessages(
          citizenWorkspaceAccountInfo.getConcernRole());

      participantMessages.addMessages(participantMessageList);
    }

    // The holder's resulting order is event and persisted messages, then external messages, then
    // system messages.
    final List<ParticipantMessage> list = getExternalCitizenMessages(
      citizenWorkspaceAccountInfo);

    this.participantMessages.addMessages(list);

    // System messages are added for every account, linked or not.
    this.participantMessages
      .addMessages(this.systemMessageHelper.getSystemMessages());
  }

  // ___________________________________________________________________________
  protected List<ParticipantMessage> getExternalCitizenMessages(
    CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo) {

    // Looks up by workspace account ID rather than concern role, so unlinked accounts get external
    // messages too.
    final List<ExternalCitizenMessage> ecmList = this.externalCitizenMessageDAO
      .listPertinentByCWAccountID(
        citizenWorkspaceAccountInfo.getCitizenWorkspaceAccountID());

    // Transform the list of External Citizen Messages into a list of Participant Messages 
    final List<ParticipantMessage> pmList = new ArrayList<ParticipantMessage>();

    for (final ExternalCitizenMessage externalCitizenMessage : ecmList) {

      // An AppRuntimeException while building one message drops only that message; the loop goes
      // on with the rest.
      try {

        final ParticipantMessage participantMessage = new ParticipantMessage(
          externalCitizenMessage.getMessageType(),
          externalCitizenMessage.getMessageTitle(),
          externalCitizenMessage.getMessageBody());

        // Get required data from Configuration
        final ParticipantMessageConfiguration participantMessageConfig = this.participantMessageConfigurationDAO
          .readByParticipantMessageType(
            externalCitizenMessage.getMessageType());

        // Set image from config
        participantMessage.addImage(participantMessageConfig.getImage());

        // Effective date-time is taken from the external message
        participantMessage.setEffectiveDateTime(new DateTime(
          externalCitizenMessage.getEffectiveDate().asLong()));

        // The external record's priority flag marks the message through prioritize(); unflagged
        // messages stay as constructed.
        if (externalCitizenMessage.getPriority()) {

          participantMessage.prioritize();
        }

        // Reached only when every step above succeeded for this message.
        pmList.add(participantMessage);

      } catch (final AppRuntimeException ex) {

        // Logged only at verbose trace level; at other levels a dropped message leaves no log
        // entry.
        if (Trace.atLeast(Trace.kTraceVerbose)) {
          Trace.kTopLevelLogger.error(
            "Attempted to process an ExternalCitizenMessage with a type of '"
              + externalCitizenMessage.getMessageTypeAsString()
              + "' but this code was not found in the codetable '"
              + ParticipantMessageTypeEntry.TABLENAME + "'.");
        }
      }
    }

    // Empty when the account has no external messages or when every one of them failed.
    return pmList;
  }

  // ___________________________________________________________________________
  @Override
  public ArrayList<ParticipantMessage> getCitizenMessagesForConcern(
    ConcernRole concernRole) throws AppException, InformationalException {

    // Finds the workspace account for the role, then follows the same gathering and placeholder
    // steps as getCitizenMessages.
    final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo = this.cwAccountManager
      .readAccountBy(concernRole);

    internalGetMessages(citizenWorkspaceAccountInfo);

    checkIfNoMessages();

    // Unsorted, in gathering order.
    return participantMessages.getMessages();
  }

  // ___________________________________________________________________________
  /**
   * Retrieves all citizen messages for the given citizen workspace account.
   */
  @Override
  public ArrayList<ParticipantMessage> getCitizenMessages(
    CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo)
    throws AppException, InformationalException {

    // Same gathering and placeholder steps as the XML path, but without the sort.
    internalGetMessages(citizenWorkspaceAccountInfo);

    checkIfNoMessages();

    return participantMessages.getMessages();
  }

  // ___________________________________________________________________________
  /**
   * Retrieves all the public system messages.
   *
   * @return arraylist of all participant messages to be displayed 
   */
  @Override
  public ArrayList<ParticipantMessage> getPublicMessages()
    throws AppException, InformationalException {

    // The holder is shared by the other methods: emptied first so only the public messages return.
    this.participantMessages.getMessages().clear();
    // checkIfNoMessages is not called here, so an empty public list is returned empty.
    this.participantMessages
      .addMessages(this.systemMessageHelper.getPublicSystemMessages());

    return participantMessages.getMessages();
  }

  /**
   * One holder per instance, shared by every method; only getPublicMessages empties it.
   */
  @Inject
  private ParticipantMessages participantMessages;

  /**
   * Supplies the CitizenMessagesEvent dispatcher that notifies listeners before the persisted
   * messages are read.
   */
  @Inject
  private EventDispatcherFactory<CitizenMessagesEvent> dispatcher;

  /**
   * Used only by getCitizenMessagesAsOrderedXML.
   */
  @Inject
  private ParticipantMessageComparator participantMessageComparator;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  /**
   * Source of the external messages, looked up by workspace account ID.
   */
  @Inject
  private ExternalCitizenMessageDAO externalCitizenMessageDAO;

  @Inject
  private CitizenWorkspaceAccountManager cwAccountManager;

  @Inject
  private ParticipantMessageConfigurationDAO participantMessageConfigurationDAO;

  /**
   * Supplies both the system messages added for every account and the public system messages.
   */
  @Inject
  private SystemMessageHelper systemMessageHelper;

}
