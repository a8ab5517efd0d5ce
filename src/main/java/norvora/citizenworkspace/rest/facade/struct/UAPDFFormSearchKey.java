/*
 * Pairs two INTERNAL_ID identifiers, pdf_form_id and application_type_id, in one Struct; each
 * defaults to 0L when not set.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UAPDFFormSearchKey extends Struct<UAPDFFormSearchKey> {
  
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdf_form_id = 0L; 
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long application_type_id = 0L; 
  
  
  private static final long serialVersionUID = -1666718318;
  
}
