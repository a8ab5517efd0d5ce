package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Details of all payments that are scheduled to be paid for the given range.
 */
public final class UANextPaymentDetails extends Struct<UANextPaymentDetails> {

  /**
   * The benefit ID
   */
  @DomainDefinitionAnnotation(main = "PRODUCT_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long benefit_id = 0L;

  /**
   * The amount paid
   */
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT",
  mandatory = false, base = "NORVORA_AMOUNT")
  public Money amount = Money.kZeroMoney;

  /**
   * The date the payment is due.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE",
  mandatory = false, base = "NORVORA_DATE")
  public Date dueDate = Date.kZeroDate;

  /**
   * The case reference ID
   */
  @DomainDefinitionAnnotation(main = "CASE_REFERENCE",
  mandatory = false, base = "CASE_REFERENCE")
  public String reference = "";

  /**
   * The name of the latest benefit
   */
  @DomainDefinitionAnnotation(main = "CODETABLE_DESCRIPTION",
  mandatory = false, base = "CODETABLE_DESC")
  public String benefitName = "";

  /**
   * The status of the benefit
   */
  @DomainDefinitionAnnotation(main = "CASE_STATUS_CODE",
  mandatory = false,
  base = "CODETABLE_CODE")
  public String benefitStatus = "";

  /**
   * Flag to indicate if there are any changes in the payment details
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE",
  mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isAdjusted = false;

  /**
   * Details of the component payments of a next payment
   */
  public final ValueList<UAComponentNextPaymentDetails> componentPayments = new ValueList<UAComponentNextPaymentDetails>(
    UAComponentNextPaymentDetails.class);

  /**
   * Details of the deductions of a next payment
   */
  public final ValueList<UADeductionDetails> deductions = new ValueList<UADeductionDetails>(
    UADeductionDetails.class);

  /**
   * Details of the payment instructions of a next payment
   */
  public final ValueList<UAInstructionDetails> instructions = new ValueList<UAInstructionDetails>(
    UAInstructionDetails.class);

  /* Serial Version UID */
  private static final long serialVersionUID = 1029404855L;
}
