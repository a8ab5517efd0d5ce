package norvora.citizenaccount.externalservices.intf;

import norvora.citizenaccount.externalservices.struct.ExternalPaymentDtls;
import norvora.citizenaccount.externalservices.struct.ExternalPaymentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Reads payments that other systems made to citizen workspace users.
 */
public interface ExternalPayment {

  /**
   * Reads a payment.
   *
   * @param key the ID of the payment
   * @return the payment; RecordNotFoundException when there is none
   * @throws InformationalException generic informational exception
   * @throws AppException generic application exception
   */
  ExternalPaymentDtls read(ExternalPaymentKey key) throws AppException, InformationalException;
}
