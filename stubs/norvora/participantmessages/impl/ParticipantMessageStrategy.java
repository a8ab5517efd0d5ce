// Stand-in for the per-type builder of a participant message's shown title and text.
package norvora.participantmessages.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ParticipantMessageStrategy {

  String buildMessageTitle(ParticipantMessage participantMessage)
    throws AppException, InformationalException;

  String buildMessageText(ParticipantMessage participantMessage)
    throws AppException, InformationalException;
}
