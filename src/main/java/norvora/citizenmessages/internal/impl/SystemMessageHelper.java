package norvora.citizenmessages.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.participantmessages.impl.ParticipantMessage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Helper methods for the System Message business object.
 *
 */
@ImplementedBy(SystemMessageHelperImpl.class)
interface SystemMessageHelper {
  /**
   * Retrieves the list of system messages for a participant.
   *
   * @return List of System ParticipantMessages
   * @throws AppException
   * @throws InformationalException
   */
  public List<ParticipantMessage> getSystemMessages()
    throws AppException, InformationalException;

  /**
   * Retrieves the list of public system messages.
   *
   * @return List of public systemMessage ParticipantMessages
   * @throws AppException
   * @throws InformationalException
   */
  public List<ParticipantMessage> getPublicSystemMessages()
    throws AppException, InformationalException;


}
