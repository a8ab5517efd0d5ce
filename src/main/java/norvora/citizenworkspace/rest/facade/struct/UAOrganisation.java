/*
 * Groups an organisation's identifier, name and email with nested address and phone-number
 * structs.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAOrganisation extends Struct<UAOrganisation> {
  
  
  @DomainDefinitionAnnotation(main = "ORGANISATION_ID", mandatory = false, base = "INTERNAL_ID")
  public long organisation_id = 0L; 
  
  @DomainDefinitionAnnotation(main = "ORGANISATION_NAME", mandatory = false, base = "ORGANISATION_NAME")
  public String name = ""; 
  
  @DomainDefinitionAnnotation(main = "ORGANISATION_EMAIL", mandatory = false, base = "ORGANISATION_EMAIL")
  public String emailAddress = ""; 
  
  /**
   * The nested structs are created eagerly and the fields are not final, so they are never null on
   * a new instance but callers may replace them whole.
   */
  public UAOrganisationAddress address = new UAOrganisationAddress(); 
  
  public UAOrganisationPhoneNumber phoneNumber = new UAOrganisationPhoneNumber(); 
  
  
  private static final long serialVersionUID = -1742908633;
  
}
