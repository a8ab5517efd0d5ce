package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * Details of a given next payment.
 */
public final class UANextPaymentSummary extends Struct<UANextPaymentSummary> {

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
   * Flag to indicate if there are any changes in the payment details
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE",
  mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isAdjusted = false;

  /**
   * The name of the latest benefit
   */
  @DomainDefinitionAnnotation(main = "CODETABLE_DESCRIPTION",
  mandatory = false, base = "CODETABLE_DESC")
  public String benefitName = "";

  /**
   * The ID of the case associated with the benefit
   */
  @DomainDefinitionAnnotation(main = "CASE_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long case_Id = 0;

  /**
   * The case reference ID
   */
  @DomainDefinitionAnnotation(main = "CASE_REFERENCE",
  mandatory = false, base = "CASE_REFERENCE")
  public String caseReference = "";

  /**
   * The status of the financial benefit
   */
  @DomainDefinitionAnnotation(main = "CASE_STATUS_CODE",
  mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  /* Serial Version UID */
  private static final long serialVersionUID = 994416309L;
}
