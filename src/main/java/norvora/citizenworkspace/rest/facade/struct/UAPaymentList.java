/*
 * Holds a list of UAPayment records in a final field that starts empty and is filled in place.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAPaymentList extends Struct<UAPaymentList> {
  
  
  public final ValueList<UAPayment> data = new ValueList<UAPayment>(UAPayment.class); 
  
  
  private static final long serialVersionUID = -1213503063;
  
}
