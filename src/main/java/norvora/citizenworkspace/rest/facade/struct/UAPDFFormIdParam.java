/*
 * Wraps one PDF form identifier, pdf_form_id, as a Struct parameter; it defaults to 0L.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAPDFFormIdParam extends Struct<UAPDFFormIdParam> {
  
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdf_form_id = 0L; 
  
  
  private static final long serialVersionUID = 999795048;
  
}
