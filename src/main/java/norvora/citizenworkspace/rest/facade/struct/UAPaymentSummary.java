/*
 * Summarises one payment with its amount, identifier, date, external indicator and a list of
 * UAFinancialComponentSummaryDetails. Its amount, payment_id, paymentDate and external fields
 * match those of UAPayment in name, type and domain.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAPaymentSummary extends Struct<UAPaymentSummary> {
  
  
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money amount = Money.kZeroMoney; 
  
  @DomainDefinitionAnnotation(main = "PAYMENT_INSTRUMENT_ID", mandatory = false, base = "INTERNAL_ID")
  public long payment_id = 0L; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date paymentDate = Date.kZeroDate; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean external = false; 
  
  /**
   * Final list created empty; components are appended in place rather than reassigned.
   */
  public final ValueList<UAFinancialComponentSummaryDetails> components = new ValueList<UAFinancialComponentSummaryDetails>(UAFinancialComponentSummaryDetails.class); 
  
  
  private static final long serialVersionUID = -2107863916;
  
}
