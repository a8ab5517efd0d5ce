/*
 * Carries one online screening form as a flat record: two identifiers, two flags, a display name,
 * a last-update date and a list of UAOnlineProgram entries. Every annotated field is non-mandatory
 * and starts from a neutral default rather than null.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAOnlineScreeningForm extends Struct<UAOnlineScreeningForm> {
  
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long formId = 0L; 
  
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isFilterScreening = false; 
  
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT", mandatory = false, base = "LOCALIZABLE_TEXT")
  public String name = ""; 
  
  /**
   * Starts as Date.kZeroDate, not null, so readers test for an unset date by comparing against
   * that constant.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date lastUpdatedOn = Date.kZeroDate; 
  
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean rescreenInd = false; 
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long screeningTypeId = 0L; 
  
  /**
   * The reference is final, so callers fill this list in place instead of assigning a new one.
   */
  public final ValueList<UAOnlineProgram> programs = new ValueList<UAOnlineProgram>(UAOnlineProgram.class); 
  
  
  private static final long serialVersionUID = -1354077161;
  
}
