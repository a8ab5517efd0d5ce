/*
 * Holds a list of UAPaymentMessage records; the final field starts empty and entries are added to
 * it in place.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAPaymentMessageList extends Struct<UAPaymentMessageList> {
  
  
  public final ValueList<UAPaymentMessage> data = new ValueList<UAPaymentMessage>(UAPaymentMessage.class); 
  
  
  private static final long serialVersionUID = -827566405;
  
}
