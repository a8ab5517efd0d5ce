package norvora.citizenaccount.externalservices.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of ExternalPaymentBreakdownDtls references.
 */
public final class ExternalPaymentBreakdownDtlsList
  extends Struct<ExternalPaymentBreakdownDtlsList> {

  /**
   * A list of the breakdown lines of an external payment.
   */
  public final ValueList<ExternalPaymentBreakdownDtls> dtls =
    new ValueList<ExternalPaymentBreakdownDtls>(ExternalPaymentBreakdownDtls.class);

  /**
   * Built fresh for each search. An empty dtls list means the payment has no breakdown lines.
   */
  private static final long serialVersionUID = 1L;
}
