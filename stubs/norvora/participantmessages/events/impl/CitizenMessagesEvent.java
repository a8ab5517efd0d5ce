// Stand-in for the event raised when a citizen's messages are gathered; listeners extend it and
// add messages. Dispatcher calls every bound listener (what an event dispatcher of it gives).
package norvora.participantmessages.events.impl;

import java.util.Collection;
import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public abstract class CitizenMessagesEvent {

  public void userRequestsMessages(ParticipantMessages participantMessages)
    throws AppException, InformationalException {
  }

  public static class Dispatcher extends CitizenMessagesEvent {

    private final Collection<? extends CitizenMessagesEvent> listeners;

    public Dispatcher(Collection<? extends CitizenMessagesEvent> listeners) {
      this.listeners = listeners;
    }

    @Override
    public void userRequestsMessages(ParticipantMessages participantMessages)
      throws AppException, InformationalException {
      for (CitizenMessagesEvent listener : listeners) {
        listener.userRequestsMessages(participantMessages);
      }
    }
  }
}
