package norvora.citizenaccount.externalservices.impl;

import norvora.util.persistence.StandardEntity;

/**
 * A part of an external payment.
 */
public interface ExternalPaymentBreakdown extends StandardEntity {

  /**
   * The external payment that this part is a line of.
   */
  ExternalPayment getPayment();
}
