package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Structure defining a composite key used to uniquely identify payday, payment
 * history.
 *
 */
public final class ReadPaymentDetailsKey
  extends Struct<ReadPaymentDetailsKey> {

  /** The ID of payment instruction. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PAYMENT_INSTRUCTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long paymentInstructionID = 0;

  /** true if the payment is external, false otherwise. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isExternalPayment = false;

  /** The ID of external payment. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long externalPaymentID = 0;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = -1464660938L;

}
