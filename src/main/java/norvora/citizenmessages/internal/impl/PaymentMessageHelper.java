package norvora.citizenmessages.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.FinancialInstructionKey;
import norvora.core.struct.LiabilityInstrumentDtls;
import norvora.core.struct.PaymentInstrumentDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Contains PaymentMessage helper methods.
 */
@ImplementedBy(PaymentMessageHelperImpl.class)
public interface PaymentMessageHelper {

  /**
   * Adds a payment issued message to the inbox
   *
   * @param paymentInstrumentDtls
   *
   * @throws AppException,InformationalException
   *
   */
  public void updatePaymentIssuedMessage(
    PaymentInstrumentDtls paymentInstrumentDtls)
    throws AppException, InformationalException;

  /**
   * Adds a payment cancellation message to the inbox
   *
   * @param paymentInstrumentDtls
   *
   * @throws AppException, InformationalException
   *
   */
  public void updatePaymentCancelledMessage(
    PaymentInstrumentDtls paymentInstrumentDtls)
      throws AppException, InformationalException;

  /**
   * Adds a next payment date message to the inbox
   *
   * @param financialComponentDtls
   *
   * @throws AppException, InformationalException
   *
   */

  public void updateNextPaymentDate(
    FinancialComponentDtls financialComponentDtls)
      throws AppException, InformationalException;

  /**
   * Adds a payment suspended message to the inbox
   *
   * @param caseHeaderDtls
   *
   * @throws AppException, InformationalException
   *
   */

  public void updatePaymentSuspendedMessage(
    CaseHeaderDtls caseHeaderDtls)
      throws AppException, InformationalException;

  /**
   * Adds a payment unsuspended message to the inbox
   *
   * @param caseHeaderDtls
   *
   * @throws AppException, InformationalException
   *
   */

  public void updatePaymentUnsuspendedMessage(
    CaseHeaderDtls caseHeaderDtls)
      throws AppException, InformationalException;

  /**
   * Adds a payment reissued message to the inbox
   *
   * @param fininstrkey financial instruction key
   *
   * @throws AppException, InformationalException
   *
   */

  public void updatePaymentReissueMessage(FinancialInstructionKey fininstrkey)
    throws AppException, InformationalException;

  /**
   * Adds an over payment message to the inbox
   *
   * @param liabilityInstrumentDtls
   *
   * @throws AppException, InformationalException
   *
   */

  public void overPaymentIssuedMessage(
    LiabilityInstrumentDtls liabilityInstrumentDtls)
      throws AppException, InformationalException;

  /**
   * Adds an under payment message to the inbox
   *
   * @param paymentInstrumentDtls
   *
   * @throws AppException, InformationalException
   *
   */

  public void underPaymentIssuedMessage(
    PaymentInstrumentDtls paymentInstrumentDtls)
      throws AppException, InformationalException;

}
