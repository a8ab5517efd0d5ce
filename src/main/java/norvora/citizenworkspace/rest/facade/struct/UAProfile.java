/*
 * Carries a person's profile: identifier, date of birth, full name, a photo path and a nested
 * UARegisteredPersonDetails struct.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public final class UAProfile extends Struct<UAProfile> {
  
  
  @DomainDefinitionAnnotation(main = "CONCERN_ROLE_ID", mandatory = false, base = "INTERNAL_ID")
  public long person_id = 0L; 
  
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date dateOfBirth = Date.kZeroDate; 
  
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String fullName = ""; 
  
  /**
   * photo holds a FILE_PATH string, not image bytes, and defaults to empty.
   */
  @DomainDefinitionAnnotation(main = "FILE_PATH", mandatory = false, base = "FILE_PATH")
  public String photo = ""; 
  
  /**
   * Created eagerly and not final, so it is present on a new instance but callers may replace it
   * whole.
   */
  public UARegisteredPersonDetails registeredPersonDetails = new UARegisteredPersonDetails(); 
  
  
  private static final long serialVersionUID = -642474912;
  
}
