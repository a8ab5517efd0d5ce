// Stand-in for the per-type hook that completes a stored message for display.
package norvora.participantmessages.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface PersistedMessageHandler {

  void handle(norvora.participantmessages.persistence.impl.ParticipantMessage persistedMessage,
    ParticipantMessage messageObjectForDisplay) throws AppException, InformationalException;
}
