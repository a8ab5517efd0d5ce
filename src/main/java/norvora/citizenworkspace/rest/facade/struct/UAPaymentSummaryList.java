/*
 * Holds a list of UAPaymentSummary records in a final field that starts empty and is filled in
 * place.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAPaymentSummaryList extends Struct<UAPaymentSummaryList> {
  
  
  public final ValueList<UAPaymentSummary> data = new ValueList<UAPaymentSummary>(UAPaymentSummary.class); 
  
  
  private static final long serialVersionUID = -1713048157;
  
}
