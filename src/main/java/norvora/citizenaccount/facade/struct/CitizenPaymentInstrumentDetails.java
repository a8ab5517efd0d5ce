package norvora.citizenaccount.facade.struct;

import norvora.core.struct.PIParticipantDetails;
import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A payment made to a citizen, by the agency or by an external system.
 */
public final class CitizenPaymentInstrumentDetails extends Struct<CitizenPaymentInstrumentDetails> {

  /**
   * The participant details of the payment.
   */
  public PIParticipantDetails participantDtls = new PIParticipantDetails();

  /**
   * Which instruction the payment is for.
   */
  public PaymentInstructionMultiIndDetails pmtInstructionIndDtls =
    new PaymentInstructionMultiIndDetails();

  /**
   * The name of the agency that made an external payment.
   */
  public String agency = "";

  /**
   * True if the payment is external, false otherwise.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isExternalPayment = false;

  /**
   * Both nested structs start as fresh instances and isExternalPayment as false, so a new instance
   * reads as a non-external payment. Changing the version breaks earlier serialized forms.
   */
  private static final long serialVersionUID = 1L;
}
