/*
 * Splits a phone number into identifier, area code, country code, extension, number and a type
 * code, each defaulting to 0L or an empty string.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAPhoneNumber extends Struct<UAPhoneNumber> {
  
  
  @DomainDefinitionAnnotation(main = "PHONE_NUMBER_ID", mandatory = false, base = "INTERNAL_ID")
  public long phone_number_id = 0L; 
  
  @DomainDefinitionAnnotation(main = "PHONE_AREA_CODE", mandatory = false, base = "PHONE_AREA_CODE")
  public String areaCode = ""; 
  
  @DomainDefinitionAnnotation(main = "PHONE_COUNTRY_CODE", mandatory = false, base = "PHONE_COUNTRY_CODE")
  public String countryCode = ""; 
  
  @DomainDefinitionAnnotation(main = "PHONE_EXTENSION", mandatory = false, base = "PHONE_EXTENSION")
  public String extension = ""; 
  
  @DomainDefinitionAnnotation(main = "PHONE_NUMBER", mandatory = false, base = "PHONE_NUMBER")
  public String number = ""; 
  
  /**
   * type holds a PHONE_TYPE_CODE code-table code as a string; UAOrganisationPhoneNumber has no
   * such field.
   */
  @DomainDefinitionAnnotation(main = "PHONE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String type = ""; 
  
  
  private static final long serialVersionUID = -1334179472;
  
}
