/*
 * Holds a list of UAOnlineScreeningForm records; the list field is final and created empty, so
 * callers add entries to it rather than replace it.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAOnlineScreeningFormList extends Struct<UAOnlineScreeningFormList> {
  
  
  public final ValueList<UAOnlineScreeningForm> data = new ValueList<UAOnlineScreeningForm>(UAOnlineScreeningForm.class); 
  
  
  private static final long serialVersionUID = -1515204740;
  
}
