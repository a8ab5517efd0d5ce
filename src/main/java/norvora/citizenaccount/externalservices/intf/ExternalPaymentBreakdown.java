/*
 * Contract for listing the breakdown rows of one external payment, implemented by
 * ExternalPaymentBreakdownFactory.
 */
package norvora.citizenaccount.externalservices.intf;

import norvora.citizenaccount.externalservices.struct.ExternalPaymentBreakdownDtlsList;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Reads what an external payment is made of.
 */
public interface ExternalPaymentBreakdown {

  /**
   * The factory's implementation uses only key.externalPaymentID.
   */
  ExternalPaymentBreakdownDtlsList searchByPayment(ExternalPaymentKey key)
    throws AppException, InformationalException;
}
