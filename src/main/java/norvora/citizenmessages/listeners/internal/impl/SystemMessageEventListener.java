/*
 * Deprecated citizen messages listener whose userRequestsMessages never adds messages. Every call
 * throws UnimplementedException, and the constructor only runs member injection through
 * GuiceWrapper as the other listeners do.
 */
package norvora.citizenmessages.listeners.internal.impl;

import norvora.participantmessages.events.impl.CitizenMessagesEvent;
import norvora.participantmessages.impl.ParticipantMessages;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.GuiceWrapper;

/**
 * SystemMessageEventListener is responsible for generating any system level messages.
 */
@Deprecated
public class SystemMessageEventListener extends CitizenMessagesEvent {

  /**  Default constructor */
  protected SystemMessageEventListener() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void userRequestsMessages(ParticipantMessages participantMessages)
      throws AppException, InformationalException {
    // Any message request that reaches this listener fails with this exception instead of
    // returning with the collection unchanged.
    throw new UnimplementedException();
  }
}
