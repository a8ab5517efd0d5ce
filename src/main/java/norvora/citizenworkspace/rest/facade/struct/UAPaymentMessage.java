/*
 * Carries one payment message: the payment date, a title and message text. The date starts at
 * Date.kZeroDate and both strings start empty, so an unset message has no null fields.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public final class UAPaymentMessage extends Struct<UAPaymentMessage> {
  
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date paymentDate = Date.kZeroDate; 
  
  @DomainDefinitionAnnotation(main = "MESSAGE_TITLE", mandatory = false, base = "MESSAGE_TITLE")
  public String title = ""; 
  
  @DomainDefinitionAnnotation(main = "MESSAGE_TEXT", mandatory = false, base = "MESSAGE_TEXT")
  public String messageText = ""; 
  
  
  private static final long serialVersionUID = -86988789;
  
}
