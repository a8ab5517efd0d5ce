/*
 * Adds messages for outstanding verifications to a ParticipantMessages collection when a user
 * requests messages. The listener util first checks the user and the VERIFICATION message type.
 * Only when that check passes does VerificationMessageHelper create the messages, so a failed
 * check leaves the collection as it was.
 */
package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.citizenmessages.internal.impl.VerificationMessageHelper;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.participantmessages.events.impl.CitizenMessagesEvent;
import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * VerificationMessageEventListener is responsible for adding messages for
 * outstanding verifications.
 */
public class VerificationMessageEventListener extends CitizenMessagesEvent {

  @Inject
  private VerificationMessageHelper verificationMessageHelper;

  @Inject
  private ParticipantMessageListenerUtil participantMessageListenerUtil;

  /**  Default constructor */
  protected VerificationMessageEventListener() {
    // Fills both @Inject fields; without this, userRequestsMessages would call methods on null
    // helpers.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void userRequestsMessages(ParticipantMessages participantMessages)
      throws AppException, InformationalException {
    // Only create messages if the user and the verification message type are valid.
    if (!participantMessageListenerUtil.isValidUserAndMessageType(
        ParticipantMessageTypeEntry.VERIFICATION)) {
      // Returning early adds nothing, and no exception is raised for an invalid user or type.
      return;
    }

    verificationMessageHelper.createVerificationMessages(participantMessages);
  }
}
