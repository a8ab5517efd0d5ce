/*
 * Keeps the next-payment-date message in step with financial component records by reacting when a
 * component is created or updated. Both handlers first check the shared participant message
 * setting and do nothing when message generation is off. Otherwise they pass the component details
 * to the payment message helper. An AppException from the helper is logged with an
 * operation-specific error text and not rethrown, so a messaging failure of that kind does not
 * interrupt the component change that raised the event.
 */
package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.configuration.impl.ParticipantMessageConfig;
import norvora.citizenmessages.internal.impl.PaymentMessageHelper;
import norvora.citizenworkspace.message.PARTICIPANTPAYMENTMESSAGES;
import norvora.core.sl.event.impl.FinancialComponentEvent;
import norvora.core.struct.FinancialComponentDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Trace;

/**
 * Event listeners on financial component records.
 */
public class FinancialComponentEventListener extends FinancialComponentEvent {

  @Inject
  private PaymentMessageHelper paymentsMessageHelper;

  @Inject
  private ParticipantMessageConfig participantMessageConfig;


  @Override
  public void componentUpdated(
    final FinancialComponentDtls financialComponentDtls)
    throws InformationalException {
    if (participantMessageConfig.isGenerateMessage()) {
      try {
        paymentsMessageHelper.updateNextPaymentDate(financialComponentDtls);
      } catch (AppException e) {
        // The two handlers differ only in this logged error text, which tells update failures
        // apart from create failures.
        Trace.kTopLevelLogger.error(
          PARTICIPANTPAYMENTMESSAGES.ERR_FINANCIAL_COMPONENT_UPDATE_PAYMENT_MESSAGE
            + e.getMessage());

      }
    }

  }

  /**
   * {@inheritDoc}
   */

  @Override
  public void componentCreated(
    final FinancialComponentDtls financialComponentDtls)
    throws InformationalException {

    if (participantMessageConfig.isGenerateMessage()) {
      try {
        paymentsMessageHelper.updateNextPaymentDate(financialComponentDtls);
      } catch (AppException e) {
        Trace.kTopLevelLogger.error(
          PARTICIPANTPAYMENTMESSAGES.ERR_FINANCIAL_COMPONENT_CREATE_PAYMENT_MESSAGE
            + e.getMessage());
      }
    }
  }

}
