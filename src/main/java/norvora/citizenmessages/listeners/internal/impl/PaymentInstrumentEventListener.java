/*
 * Keeps payment messages current as payment instruments are modified, issued or cancelled. Each
 * handler first checks the shared message generation setting and returns without action when it is
 * off. Modification and cancellation both go to the cancelled-payment update, while issuing goes
 * to the issued-payment update. AppExceptions from the helper or from the instrument read are
 * logged with an event-specific error text and not rethrown, so the payment event itself carries
 * on.
 */
package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.configuration.impl.ParticipantMessageConfig;
import norvora.citizenmessages.internal.impl.PaymentMessageHelper;
import norvora.citizenworkspace.message.PARTICIPANTPAYMENTMESSAGES;
import norvora.core.fact.PaymentInstrumentFactory;
import norvora.core.intf.PaymentInstrument;
import norvora.core.sl.event.impl.PaymentInstrumentEvent;
import norvora.core.struct.PaymentInstrumentDtls;
import norvora.core.struct.PaymentInstrumentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Trace;

public class PaymentInstrumentEventListener
  extends PaymentInstrumentEvent {

  @Inject
  private PaymentMessageHelper paymentsMessageHelper;

  @Inject
  private ParticipantMessageConfig participantMessageConfig;

  @Override
  public void paymentInstrumentModified(
    final PaymentInstrumentDtls paymentInstrumentDtls)
    throws InformationalException {

    // A modification goes to the same cancelled-payment update that paymentCancelled uses, with
    // the details the event already supplies.
    if (participantMessageConfig.isGenerateMessage()) {
      try {
        paymentsMessageHelper
          .updatePaymentCancelledMessage(paymentInstrumentDtls);
      } catch (AppException e) {
        Trace.kTopLevelLogger.error(
          PARTICIPANTPAYMENTMESSAGES.ERR_PAYMENT_INSTRUMENT_MODIFIED_PAYMENT_MESSAGE
            + e.getMessage());
      }

    }
  }

  @Override
  public void paymentIssued(
    final PaymentInstrumentDtls paymentInstrumentDtls)
    throws InformationalException {

    if (participantMessageConfig.isGenerateMessage()) {

      try {
        paymentsMessageHelper.updatePaymentIssuedMessage(paymentInstrumentDtls);
      } catch (AppException e) {
        Trace.kTopLevelLogger.error(
          PARTICIPANTPAYMENTMESSAGES.ERR_PAYMENT_INSTRUMENT_PAYMENT_ISSUED_MESSAGE
            + e.getMessage());
      }
    }

  }

  /**
   * Unlike the other handlers, this event supplies only the instrument key, so the full details
   * must be read before the helper can use them.
   */
  @Override
  public void paymentCancelled(
    final PaymentInstrumentKey paymentInstrumentkey)
    throws InformationalException {

    if (participantMessageConfig.isGenerateMessage()) {
      final PaymentInstrument paymentInstrumentObj =
        PaymentInstrumentFactory.newInstance();
      // The read sits inside the try, so a failed lookup is logged like a helper failure and the
      // helper is never called.
      try {
        final PaymentInstrumentDtls paymentInstrumentDtls =
          paymentInstrumentObj.read(paymentInstrumentkey);

        paymentsMessageHelper
          .updatePaymentCancelledMessage(paymentInstrumentDtls);
      } catch (AppException e) {
        Trace.kTopLevelLogger.error(
          PARTICIPANTPAYMENTMESSAGES.ERR_PAYMENT_INSTRUMENT_CANCELLED_PAYMENT_MESSAGE
            + e.getMessage());
      }
    }
  }
}
