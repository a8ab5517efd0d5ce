package norvora.citizenaccount.externalservices.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * External payment key
 */
public final class ExternalPaymentKey extends Struct<ExternalPaymentKey> {

  /**
   * The ID of the external payment.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long externalPaymentID = 0;

  /**
   * Holds only the payment ID. It is used both to read a payment and to search for its breakdown
   * lines.
   */
  private static final long serialVersionUID = 1L;
}
