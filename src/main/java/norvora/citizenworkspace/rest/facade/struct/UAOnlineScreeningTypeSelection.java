/*
 * Describes one screening type as offered for selection: its identifier, a name, how-to-apply
 * text, two indicator flags and the programs it covers. It shares screeningTypeId, name,
 * rescreenInd and a UAOnlineProgram list with UAOnlineScreeningForm, matching them in name, type
 * and domain.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAOnlineScreeningTypeSelection extends
  Struct<UAOnlineScreeningTypeSelection> {
  
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long screeningTypeId = 0L; 
  
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = ""; 
  
  /**
   * name and howToApply both use the LOCALIZABLE_TEXT domain and default to empty strings rather
   * than null.
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String howToApply = ""; 
  
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean rescreenInd = false; 
  
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean programSelectionInd = false; 
  
  public final ValueList<UAOnlineProgram> programs = new ValueList<UAOnlineProgram>(UAOnlineProgram.class); 
  
  
  private static final long serialVersionUID = -2116042551;
  
}
