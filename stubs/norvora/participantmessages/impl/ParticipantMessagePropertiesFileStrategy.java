// Stand-in for the per-type choice of the properties file holding a message type's texts.
package norvora.participantmessages.impl;

import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ParticipantMessagePropertiesFileStrategy {

  String determineMessagePropertyFileName(ParticipantMessageTypeEntry messageType)
    throws AppException, InformationalException;
}
