package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Util Class for participant message listener checks.
 */
@ImplementedBy(ParticipantMessageListenerUtilImpl.class)
public interface ParticipantMessageListenerUtil {

  /**
   * Check user to see if they are a Citizen Workspace user and the particular <br/>
   * message is set up to be displayed on Citizen Workspace.
   *
   * @param participantMessageTypeEntry type of the message.
   *
   * @return Boolean
   * @throws AppException
   * @throws InformationalException
   */
  Boolean isValidUserAndMessageType(
    ParticipantMessageTypeEntry participantMessageTypeEntry)
    throws AppException, InformationalException;

  /**
   * Check to see if the message is set up to be displayed on Citizen Workspace.
   *
   * @param participantMessageTypeEntry type of the message.
   *
   * @return Boolean - is message is set up to be displayed on Citizen Workspace
   *
   * @throws AppException
   * @throws InformationalException
   */
  Boolean isValidMessageType(
    final ParticipantMessageTypeEntry participantMessageTypeEntry)
    throws AppException, InformationalException;

}
