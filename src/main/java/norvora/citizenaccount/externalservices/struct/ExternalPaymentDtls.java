package norvora.citizenaccount.externalservices.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * External payment detail structure
 */
public final class ExternalPaymentDtls extends Struct<ExternalPaymentDtls> {

  /**
   * The unique ID of the external payment.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long externalPaymentID = 0;

  /**
   * The ID of the citizen workspace account the payment is for.
   */
  public long citizenWorkspaceAccountID = 0;

  /**
   * The name of the agency that made the payment.
   */
  public String agency = "";

  /**
   * The amount of the payment.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money amount = Money.kZeroMoney;

  /**
   * The currency code of the payment.
   */
  @DomainDefinitionAnnotation(main = "CURRENCY_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String currency = "";

  /**
   * The method of delivery of the payment.
   */
  public String paymentMethod = "";

  /**
   * The status of the payment.
   */
  public String status = "";

  /**
   * The date the payment takes effect.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date effectiveDate = Date.kZeroDate;

  /**
   * The date the payment is due.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date dueDate = Date.kZeroDate;

  /**
   * The start date of the period the payment covers.
   */
  public Date coverPeriodStartDate = Date.kZeroDate;

  /**
   * The end date of the period the payment covers.
   */
  public Date coverPeriodEndDate = Date.kZeroDate;

  /**
   * The name of the payee.
   */
  public String payeeName = "";

  /**
   * The address of the payee.
   */
  public String address = "";

  /**
   * The reference number of the payment, such as its cheque or voucher number.
   */
  public String referenceNumber = "";

  /**
   * The number of the bank account the payment is paid into.
   */
  @DomainDefinitionAnnotation(main = "BANK_ACCOUNT_NUMBER", mandatory = false, base = "BANK_ACCOUNT_NUMBER")
  public String bankAccountNumber = "";

  /**
   * The sort code of the bank account the payment is paid into.
   */
  @DomainDefinitionAnnotation(main = "BANK_SORT_CODE", mandatory = false, base = "BANK_SORT_CODE")
  public String bankSortCode = "";

  /**
   * referenceNumber is shown as the cheque number for the cheque method and as the voucher number
   * for the voucher method. Bank account number and sort code are shown only for EFT. The two
   * cover period dates are formatted into one display string. effectiveDate orders the DAO's
   * payment search, latest first, with ties broken by ascending ID.
   */
  private static final long serialVersionUID = 1L;
}
