package norvora.citizenmessages.internal.impl;

import com.google.inject.Inject;

import norvora.participantmessages.impl.PersistedMessageHandler;
import norvora.participantmessages.persistence.impl.ParticipantMessage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

/**
 * Message handler class for Payment deductions, Overpayment amounts and
 * Underpayment amounts.
 *
 */
public class PaymentMessagePersistedMessageHandler
  implements
    PersistedMessageHandler {

  /**
   * Injected by field; the handler relies on the injector populating it before handle is called,
   * otherwise the property lookups below fail.
   */
  @Inject
  ResourceStoreHelper resourceStoreHelper;

  /**
   * Only the three known title properties get a description; any other title leaves the display
   * message's effective date description untouched. A null title property throws here because
   * equals is called on it.
   */
  @Override
  public void handle(final ParticipantMessage persistedMessage,
    final norvora.participantmessages.impl.ParticipantMessage messageObjectForDisplay)
    throws AppException, InformationalException {

    // set description of effective date time to Payment deductions
    // description if title property of persisted message is Message.Title.
    if (persistedMessage.getTitleProperty()
      .equals("Message.Title")) {
      // The description text is read from the CitizenMessageMyPayments property store under a key
      // chosen by the persisted title.
      messageObjectForDisplay.setEffectiveDateTimeDescription(
        resourceStoreHelper.getPropertyValue(
          "CitizenMessageMyPayments",
          "EffectiveDate.Description"));
    }
    // set description of effective date time to Overpayment amount
    // description if title property of persisted message is
    // Message.OverPayment.Title.
    else if (persistedMessage.getTitleProperty()
      .equals("Message.OverPayment.Title")) {
      messageObjectForDisplay.setEffectiveDateTimeDescription(
        resourceStoreHelper.getPropertyValue(
          "CitizenMessageMyPayments",
          "EffectiveDate.OverPayment.Description"));
    }
    // set description of effective date time to Underpayment amount
    // description if title property of persisted message is
    // Message.UnderPayment.Title.
    else if (persistedMessage.getTitleProperty()
      .equals("Message.UnderPayment.Title")) {
      messageObjectForDisplay.setEffectiveDateTimeDescription(
        resourceStoreHelper.getPropertyValue(
          "CitizenMessageMyPayments",
          "EffectiveDate.UnderPayment.Description"));
    }
  }

}
