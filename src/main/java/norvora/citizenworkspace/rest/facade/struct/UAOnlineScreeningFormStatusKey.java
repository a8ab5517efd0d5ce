/*
 * Carries one status code as a string in the CW_CODETABLE_CODE domain; it defaults to the empty
 * string, not null, when no status is set.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAOnlineScreeningFormStatusKey extends Struct<UAOnlineScreeningFormStatusKey> {
  
  
  @DomainDefinitionAnnotation(main = "CW_CODETABLE_CODE", mandatory = false, base = "CW_CODETABLE_CODE")
  public String status = ""; 
  
  
  private static final long serialVersionUID = -1726826593;
  
}
