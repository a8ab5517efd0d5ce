package norvora.citizenmessages.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Adds verification messages for the logged-in citizen's outstanding, client-supplied
 * verifications.
 */
@ImplementedBy(VerificationMessageHelperImpl.class)
public interface VerificationMessageHelper {

  /**
   * For all outstanding verifications for this concern role, it creates a
   * participant message, with all the relevant details, and adds it to the list
   * of participant messages.
   *
   * @param participantMessages List of participant messages for the concern
   * role.
   * @throws AppException
   * @throws InformationalException
   */
  public void createVerificationMessages(
    ParticipantMessages participantMessages) throws AppException,
    InformationalException;
}
