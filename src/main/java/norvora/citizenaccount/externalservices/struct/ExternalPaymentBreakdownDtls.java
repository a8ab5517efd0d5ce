package norvora.citizenaccount.externalservices.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * External payment breakdown detail structure
 */
public final class ExternalPaymentBreakdownDtls extends Struct<ExternalPaymentBreakdownDtls> {

  /**
   * The unique ID of the external payment breakdown line.
   */
  public long externalPaymentBreakdownID = 0;

  /**
   * The ID of the external payment the line belongs to.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long externalPaymentID = 0;

  /**
   * The name of the external case the line is paid for.
   */
  @DomainDefinitionAnnotation(main = "CW_EXTERNAL_CASE_NAME", mandatory = false, base = "CW_EXTERNAL_CASE_NAME")
  public String caseName = "";

  /**
   * The reference number of the case the line is paid for.
   */
  public String referenceNumber = "";

  /**
   * The component of the payment the line is for.
   */
  public String component = "";

  /**
   * The start date of the period the line covers.
   */
  public Date coverPeriodStartDate = Date.kZeroDate;

  /**
   * The end date of the period the line covers.
   */
  public Date coverPeriodEndDate = Date.kZeroDate;

  /**
   * The credit amount of the line.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money creditAmount = Money.kZeroMoney;

  /**
   * The debit amount of the line.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money debitAmount = Money.kZeroMoney;

  /**
   * Credit and debit are kept as separate amounts and copied to separate display fields, not
   * netted. caseName becomes the product name, referenceNumber the case reference, and component
   * the line item type description of a CitizenPaymentDetails line.
   */
  private static final long serialVersionUID = 1L;
}
