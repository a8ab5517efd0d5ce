package norvora.citizenmessages.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Contains dynamic message helper methods.
 */
@ImplementedBy(DynamicAcknowledgementMessageHelperImpl.class)
public interface DynamicAcknowledgementMessageHelper {

  /**
   * Creates a list of acknowledgement messages for submitted applications.
   * These acknowledgment messages are dynamically generated messages based on
   * the logged in user.
   *
   * @param participantMessages list object containing all messages to be added
   * to the acknowledgment message list.
   * @throws AppException, InformationalException
   */
  public void createAcknowledgementMessages(
    ParticipantMessages participantMessages)
    throws AppException, InformationalException;

}
