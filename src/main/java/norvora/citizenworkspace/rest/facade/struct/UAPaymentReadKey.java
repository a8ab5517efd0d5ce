/*
 * Wraps one payment_id as a String in the PAYMENT_READ_ID domain, unlike the numeric payment_id
 * held by UAPayment.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAPaymentReadKey extends Struct<UAPaymentReadKey> {
  
  
  @DomainDefinitionAnnotation(main = "PAYMENT_READ_ID", mandatory = false, base = "PAYMENT_READ_ID")
  public String payment_id = ""; 
  
  
  private static final long serialVersionUID = -1726826593;
  
}
