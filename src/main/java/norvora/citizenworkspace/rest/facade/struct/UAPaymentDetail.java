/*
 * Describes one line of a payment: benefit name, case identifier and reference, cover period,
 * credit and debit amounts, an entitlement code and a deduction name.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

public final class UAPaymentDetail extends Struct<UAPaymentDetail> {
  
  
  @DomainDefinitionAnnotation(main = "PRODUCT_NAME", mandatory = false, base = "PRODUCT_NAME")
  public String benefitName = ""; 
  
  @DomainDefinitionAnnotation(main = "CASE_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseId = 0L; 
  
  @DomainDefinitionAnnotation(main = "CASE_REFERENCE", mandatory = false, base = "CASE_REFERENCE")
  public String caseReference = ""; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date coverEndDate = Date.kZeroDate; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date coverStartDate = Date.kZeroDate; 
  
  /**
   * Credit and debit are two separate Money fields, each starting at Money.kZeroMoney, rather than
   * one signed amount.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money creditAmount = Money.kZeroMoney; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money debitAmount = Money.kZeroMoney; 
  
  /**
   * entitlement stores an ILI_TYPE_CODE code-table code, while deductionName stores text in the
   * CODETABLE_DESCRIPTION domain, so one is a code and the other display text.
   */
  @DomainDefinitionAnnotation(main = "ILI_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String entitlement = ""; 
  
  @DomainDefinitionAnnotation(main = "CODETABLE_DESCRIPTION", mandatory = false, base = "CODETABLE_DESC")
  public String deductionName = ""; 
  
  
  private static final long serialVersionUID = 1139106014;
  
}
