// Stand-in for the event raised when a citizen's messages are gathered; listeners extend it and
// add messages.
package norvora.participantmessages.events.impl;

import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public abstract class CitizenMessagesEvent {

  public void userRequestsMessages(ParticipantMessages participantMessages)
    throws AppException, InformationalException {
  }
}
