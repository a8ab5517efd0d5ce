/*
 * Turns the pertinent system messages into display messages for two audiences: logged-in users and
 * public visitors. Each entry point first checks eligibility, then filters listPertinent results
 * by visibility. Every message that passes is converted by setParticipantMessageDetails and
 * appended, so the result keeps the DAO's order.
 */
package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.citizenmessages.listeners.internal.impl.ParticipantMessageListenerUtil;
import norvora.codetable.impl.MESSAGEVISIBILITYEntry;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.configuration.impl.ParticipantMessageConfigurationDAO;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.participantmessages.systemmessages.impl.SystemMessage;
import norvora.participantmessages.systemmessages.impl.SystemMessageDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.ArrayList;
import java.util.List;

class SystemMessageHelperImpl implements SystemMessageHelper {

  @Inject
  private ParticipantMessageConfigurationDAO participantMessageConfigurationDAO;

  @Inject
  private ParticipantMessageListenerUtil participantMessageListenerUtil;

  @Inject
  private SystemMessageDAO systemMessageDAO;

  @Override
  public List<ParticipantMessage> getSystemMessages()
    throws AppException, InformationalException {
    return internalGetSystemMessages();
  }

  @Override
  public List<ParticipantMessage> getPublicSystemMessages()
    throws AppException, InformationalException {
    return internalGetPublicSystemMessages();
  }

  private List<ParticipantMessage> internalGetSystemMessages()
    throws AppException, InformationalException {
    List<ParticipantMessage> systemMessagesForReturn = new ArrayList<>();

    // check that the current user is valid and that the category is enabled
    if (!participantMessageListenerUtil.isValidUserAndMessageType(
      ParticipantMessageTypeEntry.SYSTEM)) {
      // When the user or the SYSTEM category fails the check, an empty mutable list is returned
      // instead of null, so callers can always iterate.
      return systemMessagesForReturn;
    }

    List<SystemMessage> activeSystemMessages = systemMessageDAO.listPertinent();
    for (SystemMessage systemMessage : activeSystemMessages) {
      // filter out any system messages for visibility we don't need
      if (systemMessage.getVisibility() != null
        && (!systemMessage.getVisibility()
          .equals(MESSAGEVISIBILITYEntry.PUBLICANDLOGGEDINUSERS)
          && !systemMessage.getVisibility()
            .equals(MESSAGEVISIBILITYEntry.LOGGEDINUSERS))) {
        // A message is skipped only if it has a visibility other than public-and-logged-in or
        // logged-in. A null visibility is kept, and PUBLICUSERS alone is skipped.
        continue;
      }

      final ParticipantMessage participantMessage = setParticipantMessageDetails(
        systemMessage);

      systemMessagesForReturn.add(participantMessage);
    }
    return systemMessagesForReturn;
  }

  private List<ParticipantMessage> internalGetPublicSystemMessages()
    throws AppException, InformationalException {
    List<ParticipantMessage> systemMessagesForReturn = new ArrayList<>();

    // check that the category is enabled
    if (!participantMessageListenerUtil.isValidMessageType(
      ParticipantMessageTypeEntry.SYSTEM)) {
      // This check covers the SYSTEM category only and never looks at the current user, unlike the
      // logged-in variant.
      return systemMessagesForReturn;
    }

    List<SystemMessage> activeSystemMessages = systemMessageDAO.listPertinent();
    for (SystemMessage systemMessage : activeSystemMessages) {
      // filter out any system messages for visibility we don't need
      if (systemMessage.getVisibility() != null
        && (systemMessage.getVisibility()
          .equals(MESSAGEVISIBILITYEntry.PUBLICUSERS)
          || systemMessage.getVisibility()
            .equals(MESSAGEVISIBILITYEntry.PUBLICANDLOGGEDINUSERS))) {

        // In this list a null visibility is excluded, and only PUBLICUSERS or
        // PUBLICANDLOGGEDINUSERS pass. So a PUBLICANDLOGGEDINUSERS message appears in both lists,
        // while a null-visibility one appears only in the logged-in list.
        final ParticipantMessage participantMessage = setParticipantMessageDetails(
          systemMessage);

        systemMessagesForReturn.add(participantMessage);
      }

    }
    return systemMessagesForReturn;
  }

  /**
   * Sets up the ParticipantMessage object details.
   *
   * @param systemMessage System Message with called participant message details.
   * @return ParticipantMessage The resulting ParticipantMessage.
   */
  private ParticipantMessage setParticipantMessageDetails(
    SystemMessage systemMessage) {

    final ParticipantMessage participantMessage = new ParticipantMessage(
      ParticipantMessageTypeEntry.SYSTEM,
      systemMessage.messageTitle().getValue(),
      systemMessage.message().getValue());

    // The SYSTEM configuration is read once per converted message, so a list of five messages
    // makes five configuration reads.
    participantMessage.addImage(participantMessageConfigurationDAO
      .readByParticipantMessageType(ParticipantMessageTypeEntry.SYSTEM)
      .getImage());
    participantMessage.setRichText(true);

    // prioritize is called only for flagged messages, and the others keep the ParticipantMessage
    // default.
    if (systemMessage.isPrioritized()) {
      participantMessage.prioritize();
    }

    // Set the effective date and time
    participantMessage.setEffectiveDateTime(systemMessage.getEffectiveDatetime());
    // Title and body are taken from the localized values of the system message, and the effective
    // date comes unchanged from the system message.
    return participantMessage;

  }

}
