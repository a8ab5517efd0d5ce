/*
 * Wraps a single form identifier in a Struct so it can be passed on its own; formId defaults to 0L
 * when unset.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAOnlineScreeningFormId extends Struct<UAOnlineScreeningFormId> {
  
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long formId = 0L; 
  
  
  private static final long serialVersionUID = 999795048;
  
}
