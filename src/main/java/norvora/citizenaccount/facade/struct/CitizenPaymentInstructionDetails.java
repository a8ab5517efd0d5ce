package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A payment instruction as the citizen sees it.
 */
public final class CitizenPaymentInstructionDetails
  extends Struct<CitizenPaymentInstructionDetails> {

  /**
   * The amount of the payment instruction.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money amount = Money.kZeroMoney;

  /**
   * The name of the nominee the payment is made to.
   */
  public String nomineeName = "";

  /**
   * The address of the nominee the payment is made to.
   */
  public String nomineeAddress = "";

  /**
   * The method of delivery of the payment.
   */
  public String methodOfDelivery = "";

  /**
   * The currency of the payment.
   */
  public String currencyType = "";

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
   * The cheque number of the payment.
   */
  public String chequeNumber = "";

  /**
   * The voucher number of the payment.
   */
  @DomainDefinitionAnnotation(main = "VOUCHER_REFERENCE_NUMBER", mandatory = false, base = "REFERENCE_NUMBER")
  public String voucherNumber = "";

  /**
   * Which delivery method the payment uses.
   */
  public DeliveryMethodIndDetails deliveryMethodDtls = new DeliveryMethodIndDetails();

  /**
   * The status code of the payment instruction.
   */
  public String statusCode = "";

  /**
   * Whether the payment is made in a foreign currency.
   */
  public boolean foreignCurrencyIndicator = false;

  /**
   * The foreign currency and amount of the payment, as display text.
   */
  public String foreignCurrency = "";

  /**
   * The period the payment covers, as display text.
   */
  public String coversPeriod = "";

  /**
   * The date the payment is due.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date dueDate = Date.kZeroDate;

  /**
   * A list of the lines of the payment.
   */
  public final ValueList<CitizenPaymentDetails> paymentsDtls =
    new ValueList<CitizenPaymentDetails>(CitizenPaymentDetails.class);

  /**
   * Every field starts at a non-null default: empty text, zero money, zero date, a fresh indicator
   * struct and an empty list. Readers need no null checks unless a caller assigns null.
   * paymentsDtls is final, so callers add lines to it rather than replace it. Changing this
   * version number makes instances serialized under the old number fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
}
