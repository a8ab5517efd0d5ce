/*
 * Splits an organisation phone number into identifier, area code, country code, extension and
 * number, each defaulting to 0L or an empty string.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAOrganisationPhoneNumber extends Struct<UAOrganisationPhoneNumber> {
  
  
  @DomainDefinitionAnnotation(main = "PHONE_NUMBER_ID", mandatory = false, base = "INTERNAL_ID")
  public long phone_number_id = 0L; 
  
  @DomainDefinitionAnnotation(main = "PHONE_AREA_CODE", mandatory = false, base = "PHONE_AREA_CODE")
  public String areaCode = ""; 
  
  @DomainDefinitionAnnotation(main = "PHONE_COUNTRY_CODE", mandatory = false, base = "PHONE_COUNTRY_CODE")
  public String countryCode = ""; 
  
  @DomainDefinitionAnnotation(main = "PHONE_EXTENSION", mandatory = false, base = "PHONE_EXTENSION")
  public String extension = ""; 
  
  /**
   * These fields match UAPhoneNumber in name, type and domain; that struct adds a type code field
   * that this one lacks.
   */
  @DomainDefinitionAnnotation(main = "PHONE_NUMBER", mandatory = false, base = "PHONE_NUMBER")
  public String number = ""; 
  
  
  private static final long serialVersionUID = -1552593124;
  
}
