/*
 * Pairs a form identifier with a filter-screening flag, both also present in UAOnlineScreeningForm
 * with the same names, types and domains; they default to 0L and false.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAOnlineScreeningResultsForm extends Struct<UAOnlineScreeningResultsForm> {
  
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long formId = 0L; 
  
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isFilterScreening = false; 
  
  
  private static final long serialVersionUID = 1220759148;
  
}
