/*
 * Describes one payment: amount, currency, bank and cheque details, cover and due dates, payee and
 * payer names, two status codes, an external indicator and a list of UAPaymentDetail lines.
 * Code-table fields such as currency, method, status and statusOther hold codes as strings and
 * default to empty. Money starts at Money.kZeroMoney and every date at Date.kZeroDate, so no field
 * is null on a new instance.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAPayment extends Struct<UAPayment> {
  
  
  @DomainDefinitionAnnotation(main = "NORVORA_AMOUNT", mandatory = false, base = "NORVORA_AMOUNT")
  public Money amount = Money.kZeroMoney; 
  
  @DomainDefinitionAnnotation(main = "BANK_ACCOUNT_NUMBER", mandatory = false, base = "BANK_ACCOUNT_NUMBER")
  public String bankAccountNumber = ""; 
  
  @DomainDefinitionAnnotation(main = "BANK_SORT_CODE", mandatory = false, base = "BANK_SORT_CODE")
  public String bankSortCode = ""; 
  
  @DomainDefinitionAnnotation(main = "CHEQUE_NUMBER", mandatory = false, base = "CHEQUE_NUMBER")
  public String checkNumber = ""; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date coverStartDate = Date.kZeroDate; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date coverEndDate = Date.kZeroDate; 
  
  @DomainDefinitionAnnotation(main = "CURRENCY_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String currency = ""; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date dueDate = Date.kZeroDate; 
  
  @DomainDefinitionAnnotation(main = "METHOD_OF_DELIVERY_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String method = ""; 
  
  @DomainDefinitionAnnotation(main = "ADDRESS_FORMATTED_DATA", mandatory = false, base = "ADDRESS_FORMATTED_DATA")
  public String nominatedPayeeAddress = ""; 
  
  @DomainDefinitionAnnotation(main = "NOMINEE_NAME", mandatory = false, base = "NAME")
  public String nominatedPayeeName = ""; 
  
  @DomainDefinitionAnnotation(main = "ORGANISATION_NAME", mandatory = false, base = "ORGANISATION_NAME")
  public String payedByName = ""; 
  
  /**
   * payment_id is a numeric INTERNAL_ID here, whereas UAPaymentReadKey carries payment_id as a
   * String, so moving a value between them needs an explicit conversion.
   */
  @DomainDefinitionAnnotation(main = "PAYMENT_INSTRUMENT_ID", mandatory = false, base = "INTERNAL_ID")
  public long payment_id = 0L; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date paymentDate = Date.kZeroDate; 
  
  /**
   * status and statusOther use different code-table domains, PMT_RECONCILIATION_STATUS_CODE and
   * FIN_INSTRUCTION_STATUS_CODE, so a code valid for one need not be valid for the other.
   */
  @DomainDefinitionAnnotation(main = "PMT_RECONCILIATION_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String status = ""; 
  
  @DomainDefinitionAnnotation(main = "FIN_INSTRUCTION_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String statusOther = ""; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean external = false; 
  
  @DomainDefinitionAnnotation(main = "VOUCHER_REFERENCE_NUMBER", mandatory = false, base = "REFERENCE_NUMBER")
  public String voucherNumber = ""; 
  
  /**
   * Final list created empty; detail lines are added to it in place rather than by assigning a new
   * list.
   */
  public final ValueList<UAPaymentDetail> paymentDetails = new ValueList<UAPaymentDetail>(UAPaymentDetail.class); 
  
  
  private static final long serialVersionUID = -1187263779;
  
}
