package norvora.citizenaccount.facade.struct;

import norvora.core.struct.PIParticipantDetails;
import norvora.util.type.struct.Struct;

/**
 * A payment made to a citizen, by the agency or by an external system.
 */
public final class CitizenPaymentInstrumentDetails extends Struct<CitizenPaymentInstrumentDetails> {

  public PIParticipantDetails participantDtls = new PIParticipantDetails();

  public PaymentInstructionMultiIndDetails pmtInstructionIndDtls =
    new PaymentInstructionMultiIndDetails();

  public String agency = "";

  public boolean isExternalPayment = false;

  private static final long serialVersionUID = 1L;
}
