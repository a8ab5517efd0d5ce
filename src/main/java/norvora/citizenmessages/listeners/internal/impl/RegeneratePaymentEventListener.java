/*
 * Listens for regenerated payments and, when participant messages are enabled, has
 * PaymentMessageHelper update the reissue message for the given financial instruction. An
 * AppException from the helper is logged and swallowed, but an InformationalException still
 * reaches the caller because it is declared and not caught.
 */
package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.configuration.impl.ParticipantMessageConfig;
import norvora.citizenmessages.internal.impl.PaymentMessageHelper;
import norvora.citizenworkspace.message.PARTICIPANTPAYMENTMESSAGES;
import norvora.core.sl.event.impl.PaymentRegenerateEvent;
import norvora.core.struct.FinancialInstructionKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Trace;

public class RegeneratePaymentEventListener extends PaymentRegenerateEvent{

	
	@Inject
	private PaymentMessageHelper paymentsMessageHelper;
	
	@Inject
	private ParticipantMessageConfig participantMessageConfig;
	
	/**
	 * {@inheritDoc}
	 */
	public void paymentRegenerated(FinancialInstructionKey financialInstructionKey)
	        throws InformationalException {

		// When generation is off, the key is ignored and no message is touched.
		if(participantMessageConfig.isGenerateMessage()) {
			try {
				paymentsMessageHelper.updatePaymentReissueMessage(financialInstructionKey);
			} catch (final AppException e) {
				Trace.kTopLevelLogger.error(PARTICIPANTPAYMENTMESSAGES.ERR_PAYMENT_REGENERATE_PAYMENT_MESSAGE + e.getMessage());
			}
		}
	}
}
