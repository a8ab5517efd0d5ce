package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Information required to load a form page
 */
public final class UASubmissionFormPageRequest extends Struct<UASubmissionFormPageRequest>{
  
  /**
   * Submission Form ID
   */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long submission_form_id = 0L;
  
  /**
   * Page to load
   */
  @DomainDefinitionAnnotation(main="PAGE_PARAMETER", mandatory=false, base="PAGE_PARAMETER")
  public String page =  "";
  
  //Serialization version
  private static final long serialVersionUID = 137040931L;
}
