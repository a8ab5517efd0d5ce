/*
 * Declares the entry point, marked with the external access level, that returns a concern's
 * messages; Guice binds it to CitizenMessagesControllerImpl by default.
 */
package norvora.citizenmessages.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenmessages.internal.impl.CitizenMessagesControllerImpl;
import norvora.participant.impl.ConcernRole;
import norvora.participantmessages.impl.ParticipantMessage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;

@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CitizenMessagesControllerImpl.class)
public interface CitizenMessagesController {

  /**
   * The bound implementation finds the workspace account for the role and returns its messages
   * unsorted, with a placeholder if none exist.
   */
  public ArrayList<ParticipantMessage> getCitizenMessagesForConcern(
    ConcernRole concernRole) throws AppException, InformationalException;

}
