/*
 * Holds an address identifier, a single address string and a nested UAAddressDetails struct.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAOrganisationAddress extends Struct<UAOrganisationAddress> {
  
  
  @DomainDefinitionAnnotation(main = "ADDRESS_ID", mandatory = false, base = "INTERNAL_ID")
  public long address_id = 0L; 
  
  @DomainDefinitionAnnotation(main = "ADDRESS_STRING", mandatory = false, base = "ADDRESS_STRING")
  public String address = ""; 
  
  /**
   * Created eagerly so a fresh instance can be read without a null check on this field.
   */
  public UAAddressDetails addressDetails = new UAAddressDetails(); 
  
  
  private static final long serialVersionUID = 63959534;
  
}
