/*
 * Adds dynamic application acknowledgement messages to the messages gathered when a user asks for
 * them. The constructor injects the members through the shared injector. Each request then checks,
 * through the listener utility, that the current user is linked and that application messages are
 * enabled. Only when both hold does it pass the message container to the acknowledgement helper.
 */
package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.citizenmessages.internal.impl.DynamicAcknowledgementMessageHelper;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.events.impl.CitizenMessagesEvent;
import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * This class handles the event that is fired when a user requests their
 * messages, adding dynamic application acknowledgement messages.
 */
public class DynamicApplicationAcknowledgementEventListener
  extends CitizenMessagesEvent {

  @Inject
  private ParticipantMessageListenerUtil participantMessageListenerUtil;

  @Inject
  private DynamicAcknowledgementMessageHelper dynamicAcknowledgementMessageHelper;

  protected DynamicApplicationAcknowledgementEventListener() {
    // Injects the fields as soon as the object is built, so both collaborators are set before any
    // event reaches the handler.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void userRequestsMessages(final ParticipantMessages participantMessages)
    throws AppException, InformationalException {

    // Returning early leaves the container unchanged; the check itself throws when no
    // configuration exists for the application message type.
    if (!participantMessageListenerUtil
      .isValidUserAndMessageType(ParticipantMessageTypeEntry.APPLICATION)) {
      return;
    }
    dynamicAcknowledgementMessageHelper.createAcknowledgementMessages(participantMessages);

  }
}
