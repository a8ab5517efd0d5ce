package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Which instruction a payment is for: one instruction, several, or an external payment.
 */
public final class PaymentInstructionMultiIndDetails
  extends Struct<PaymentInstructionMultiIndDetails> {

  public boolean multiInstructionInd = false;

  public long pmtInstructionID = 0;

  public long externalPaymentID = 0;

  private static final long serialVersionUID = 1L;
}
