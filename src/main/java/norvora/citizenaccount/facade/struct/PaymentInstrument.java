package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Provides payment instrument information.
 *
 */
public final class PaymentInstrument extends Struct<PaymentInstrument> {

  /** The ID of payment instrument. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "PAYMENT_INSTRUMENT_ID", mandatory = false, base = "INTERNAL_ID")
  public long paymentInstrumentID = 0;

  /** true if the instrument is external, false otherwise. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isExternalPayment = false;

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = 1220759148L;

}
