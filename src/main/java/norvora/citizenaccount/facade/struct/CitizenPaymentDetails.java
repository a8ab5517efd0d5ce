package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * A line of a payment.
 */
public final class CitizenPaymentDetails extends Struct<CitizenPaymentDetails> {

  /**
   * The instruction line item type code of the line.
   */
  @DomainDefinitionAnnotation(main = "ILI_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String type = "";

  /**
   * The credit amount of the line for the citizen.
   */
  public Money citizenCreditAmount = Money.kZeroMoney;

  /**
   * The debit amount of the line for the citizen.
   */
  public Money citizenDebitAmount = Money.kZeroMoney;

  /**
   * The period the line covers, as display text.
   */
  public String coversPeriod = "";

  /**
   * The description of the type of the line.
   */
  public String lineItemTypeDescription = "";

  /**
   * The name of the product the line is paid for.
   */
  public String productName = "";

  /**
   * The reference of the case the line is paid for.
   */
  @DomainDefinitionAnnotation(main = "CASE_REFERENCE", mandatory = false, base = "CASE_REFERENCE")
  public String caseReference = "";

  /**
   * For external payments, type stays empty, and the breakdown component goes into
   * lineItemTypeDescription instead. coversPeriod holds already formatted text, not dates.
   */
  private static final long serialVersionUID = 1L;
}
