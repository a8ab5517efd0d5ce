package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Delivery details of a payment.
 */
public final class PaymentHeaderDetails extends Struct<PaymentHeaderDetails> {

  /**
   * The ledger number of the payment.
   */
  public String ledgerNumber = "";

  /**
   * The reference number of the payment.
   */
  public String referenceNumber = "";

  /**
   * The reference text of the payment.
   */
  public String referenceText = "";

  /**
   * The cheque number of the payment.
   */
  public String chequeNumber = "";

  /**
   * The number of the bank account the payment is paid into.
   */
  @DomainDefinitionAnnotation(main = "BANK_ACCOUNT_NUMBER", mandatory = false, base = "BANK_ACCOUNT_NUMBER")
  public String bankAccountNumber = "";

  /**
   * The sort code of the bank account the payment is paid into.
   */
  public String bankAccountSortCode = "";

  /**
   * The ID of the bank account the payment is paid into.
   */
  public long bankAccountID = 0;

  /**
   * The voucher number of the payment.
   */
  @DomainDefinitionAnnotation(main = "VOUCHER_REFERENCE_NUMBER", mandatory = false, base = "REFERENCE_NUMBER")
  public String voucherNumber = "";

  /**
   * Text fields default to empty and bankAccountID to 0. This struct does not record which of the
   * cheque, bank account or voucher details apply. That is held in the DeliveryMethodIndDetails
   * that PmtHeaderDeliveryMethodInd pairs with it.
   */
  private static final long serialVersionUID = 1L;
}
