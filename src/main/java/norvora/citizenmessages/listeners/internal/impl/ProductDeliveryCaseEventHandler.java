/*
 * Handles product delivery suspend and unsuspend events by reading the case header named in the
 * event and asking PaymentMessageHelper to update the matching payment message. accept lets only
 * those two event class and type pairs through, so eventRaised can tell them apart by type alone.
 * Message generation is switched on or off by ParticipantMessageConfig. A helper failure is logged
 * with an error prefix and not passed on to the event's caller.
 */
package norvora.citizenmessages.listeners.internal.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.configuration.impl.ParticipantMessageConfig;
import norvora.citizenmessages.internal.impl.PaymentMessageHelper;
import norvora.citizenworkspace.message.PARTICIPANTPAYMENTMESSAGES;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.intf.CaseHeader;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.events.PRODUCTDELIVERY;
import norvora.util.events.impl.EventFilter;
import norvora.util.events.impl.EventHandler;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Trace;

public class ProductDeliveryCaseEventHandler implements EventFilter, EventHandler {
	
	@Inject
	private PaymentMessageHelper paymentMessageHelper;
	
	@Inject
	private ParticipantMessageConfig participantMessageConfig;
	
	public ProductDeliveryCaseEventHandler() {
		// Member injection fills both @Inject fields when the handler is built with this
		// constructor; without it eventRaised would find them null.
		GuiceWrapper.getInjector().injectMembers(this);
	}
	
	public boolean accept(Event event) {
		// Class and type must both match, so an event with the SUSPEND class but some other type
		// falls through to false.
		if (event.eventKey.eventClass.equals(PRODUCTDELIVERY.SUSPEND.eventClass) && event.eventKey.eventType.equals(PRODUCTDELIVERY.SUSPEND.eventType)) {
			// do nothing
		} else if (event.eventKey.eventClass.equals(PRODUCTDELIVERY.UNSUSPEND.eventClass) && event.eventKey.eventType.equals(PRODUCTDELIVERY.UNSUSPEND.eventType)) {
			// do nothing
		} else {
			return false;
		}    
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void eventRaised(Event event) throws AppException, InformationalException {      
		CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
		// For these events primaryEventData holds the case ID.
		caseHeaderKey.caseID = event.primaryEventData;
		CaseHeader  caseHeaderObj = CaseHeaderFactory.newInstance();
		CaseHeaderDtls caseHeaderDtls = caseHeaderObj.read(caseHeaderKey);

		// The case header is read before this check, so the read happens even when messages are
		// switched off.
		if(participantMessageConfig.isGenerateMessage()) {
			// Only the type is compared here because accept has already limited the event class.
			if(event.eventKey.eventType.equals(PRODUCTDELIVERY.SUSPEND.eventType)){
				// update suspend messages
				try {
					paymentMessageHelper.updatePaymentSuspendedMessage(caseHeaderDtls);
				} catch (final AppException ae) {
					// The exception is logged and swallowed, so eventRaised returns normally after
					// a failed message update.
					Trace.kTopLevelLogger.error(PARTICIPANTPAYMENTMESSAGES.ERR_PAYMENT_SUSPENDED_PAYMENT_MESSAGE + ae.getMessage());
				} catch (final InformationalException ie) {
					Trace.kTopLevelLogger.error(PARTICIPANTPAYMENTMESSAGES.ERR_PAYMENT_SUSPENDED_PAYMENT_MESSAGE + ie.getMessage());
				}
			} else if(event.eventKey.eventType.equals(PRODUCTDELIVERY.UNSUSPEND.eventType)){
				// update unsuspend message
				try {
					paymentMessageHelper.updatePaymentUnsuspendedMessage(caseHeaderDtls);
				} catch (final AppException ae) {
					Trace.kTopLevelLogger.error(PARTICIPANTPAYMENTMESSAGES.ERR_PAYMENT_UNSUSPENDED_PAYMENT_MESSAGE + ae.getMessage());
				} catch (final InformationalException ie) {
					Trace.kTopLevelLogger.error(PARTICIPANTPAYMENTMESSAGES.ERR_PAYMENT_UNSUSPENDED_PAYMENT_MESSAGE + ie.getMessage());
				}
			}
		}

	}
	
}
