/*
 * Carries a single type string in the PAGE_IDENTIFIER domain, defaulting to the empty string when
 * not set.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAPaymentMessageType extends Struct<UAPaymentMessageType> {
  
  
  @DomainDefinitionAnnotation(main = "PAGE_IDENTIFIER", mandatory = false, base = "PAGE_IDENTIFIER")
  public String type = ""; 
  
  
  private static final long serialVersionUID = -1726826593;
  
}
