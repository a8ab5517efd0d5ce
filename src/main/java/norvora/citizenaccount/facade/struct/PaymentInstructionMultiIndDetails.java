package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Which instruction a payment is for: one instruction, several, or an external payment.
 */
public final class PaymentInstructionMultiIndDetails
  extends Struct<PaymentInstructionMultiIndDetails> {

  /**
   * True if the payment is for several instructions.
   */
  public boolean multiInstructionInd = false;

  /**
   * The ID of the payment instruction, when the payment is for one instruction.
   */
  public long pmtInstructionID = 0;

  /**
   * The ID of the external payment, when the payment is external.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long externalPaymentID = 0;

  /**
   * Both IDs default to 0 and multiInstructionInd to false. Nothing here stops several of them
   * being set at once, so readers choose which one applies.
   */
  private static final long serialVersionUID = 1L;
}
