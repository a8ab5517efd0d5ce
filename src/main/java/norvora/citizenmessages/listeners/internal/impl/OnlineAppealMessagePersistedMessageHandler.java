/*
 * Sets the effective date description shown on an online appeal message as it is prepared for
 * display. The stored message's title property key picks the text. The acknowledgement title and
 * the rejected title each map to their own entry in the online appeal request resource file. Any
 * other title leaves the display object unchanged.
 */
package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.participantmessages.impl.PersistedMessageHandler;
import norvora.participantmessages.persistence.impl.ParticipantMessage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

public class OnlineAppealMessagePersistedMessageHandler
  implements PersistedMessageHandler {

  @Inject
  ResourceStoreHelper resourceStoreHelper;

  @Override
  public void handle(final ParticipantMessage persistedMessage,
    final norvora.participantmessages.impl.ParticipantMessage messageObjectForDisplay)
    throws AppException, InformationalException {
    if (persistedMessage.getTitleProperty()
      .equals("Appeal.Acknowledgement.Title")) {
      messageObjectForDisplay.setEffectiveDateTimeDescription(resourceStoreHelper
        .getPropertyValue("OnlineAppealRequestMessage", "EffectiveDate.Acknowledgement.Description"));
    }
    // The two titles are distinct, so at most one of these branches sets the description.
    if (persistedMessage.getTitleProperty()
      .equals("Appeal.Rejected.Title")) {
      messageObjectForDisplay.setEffectiveDateTimeDescription(resourceStoreHelper
        .getPropertyValue("OnlineAppealRequestMessage", "EffectiveDate.Rejected.Description"));
    }
  }
}
