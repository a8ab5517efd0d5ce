/*
 * Links one screening type identifier to a list of UAOnlineApplicationProgram entries.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAOnlineScreeningType extends Struct<UAOnlineScreeningType> {
  
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long screeningTypeId = 0L; 
  
  /**
   * The element type is UAOnlineApplicationProgram, not the UAOnlineProgram used by the form
   * structs, so entries from those lists cannot be added here directly.
   */
  public final ValueList<UAOnlineApplicationProgram> programs = new ValueList<UAOnlineApplicationProgram>(UAOnlineApplicationProgram.class); 
  
  
  private static final long serialVersionUID = 793634932;
  
}
