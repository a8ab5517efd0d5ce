/*
 * Builds the list of public system messages for REST callers. Messages come from the internal
 * citizen message controller, and each is turned into a UAMessage. Its title and text are built by
 * the participant message strategy registered under the message's type code, and its icon URL
 * comes from MessageHelper. An empty effective-date description is replaced by a value from the
 * resource store.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenmessages.internal.impl.CitizenMessageControllerInternal;
import norvora.citizenworkspace.rest.facade.struct.UAMessage;
import norvora.citizenworkspace.rest.facade.struct.UAMessageList;
import norvora.citizenworkspace.rest.impl.MessageHelper;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.participantmessages.impl.ParticipantMessageStrategy;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.util.List;
import java.util.Map;

/**
 * Public Message api.<br>
 *
 * Provides method to view System Messages.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class UAPublicMessageAPI extends norvora.citizenworkspace.rest.facade.base.UAPublicMessageAPI {

  @Inject
  private CitizenMessageControllerInternal citizenMessageControllerInternal;

  @Inject
  private MessageHelper messageHelper;

  /**
   * Keyed by message type code; listPublicMessages picks the strategy for each message with
   * participantMessage.getType().getCode(), once for the title and once for the text.
   */
  @Inject
  private Map<String, ParticipantMessageStrategy> participantmessageStrategy;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  public UAPublicMessageAPI() {
    // Populates the @Inject fields when the instance is created with new; without it the
    // controller, helpers and strategy map stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UAMessageList listPublicMessages()
    throws AppException, InformationalException {

    final UAMessageList uaMessageList = new UAMessageList();
    final List<ParticipantMessage> messageList = citizenMessageControllerInternal
      .getPublicMessages();

    // A null result from the controller yields an empty list rather than an error.
    if (null != messageList) {
      for (final ParticipantMessage participantMessage : messageList) {

        final UAMessage messageDetails = new UAMessage();

        messageDetails.title = participantmessageStrategy.get(
          participantMessage.getType().getCode()).buildMessageTitle(
            participantMessage);

        messageDetails.messageText = participantmessageStrategy.get(
          participantMessage.getType().getCode()).buildMessageText(
            participantMessage);

        messageDetails.messageIcon = messageHelper
          .retrieveMessageImageURL(participantMessage);

        messageDetails.messageType = participantMessage.getType().getCode();

        messageDetails.isRichText = participantMessage.isRichText();

        messageDetails.effectiveDate = new Date(
          participantMessage.getEffectiveDateTime());

        messageDetails.effectiveDateDescription = participantMessage
          .getEffectiveDateTimeDescription();

        // A description equal to the empty string is replaced with the EffectiveDate.Description
        // property of the CitizenMessageNoMessages resource.
        if (messageDetails.effectiveDateDescription.equals("")) {
          messageDetails.effectiveDateDescription = resourceStoreHelper
            .getPropertyValue("CitizenMessageNoMessages",
              "EffectiveDate.Description");
        }

        // Entries keep the order in which getPublicMessages returned them.
        uaMessageList.data.add(messageDetails);

      }
    }

    return uaMessageList;

  }

}
