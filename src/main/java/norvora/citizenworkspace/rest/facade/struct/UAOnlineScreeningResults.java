/*
 * Holds a list of UAOnlineProgramResult records in a final field that starts empty and is filled
 * in place by callers.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAOnlineScreeningResults extends Struct<UAOnlineScreeningResults> {
  
  
  public final ValueList<UAOnlineProgramResult> data = new ValueList<UAOnlineProgramResult>(UAOnlineProgramResult.class); 
  
  
  private static final long serialVersionUID = 56418504;
  
}
