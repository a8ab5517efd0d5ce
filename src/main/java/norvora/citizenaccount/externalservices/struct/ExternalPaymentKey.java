package norvora.citizenaccount.externalservices.struct;

import norvora.util.type.struct.Struct;

/**
 * External payment key
 */
public final class ExternalPaymentKey extends Struct<ExternalPaymentKey> {

  public long externalPaymentID = 0;

  private static final long serialVersionUID = 1L;
}
