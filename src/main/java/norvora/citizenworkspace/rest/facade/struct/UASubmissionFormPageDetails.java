package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure with the content and state of a submission form page
 */
public final class UASubmissionFormPageDetails extends Struct<UASubmissionFormPageDetails>{
  
  /**
   * Submission Form ID
   */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long submission_form_id = 0L;
  
  /**
   * Page JSON string
   */
  @DomainDefinitionAnnotation(main="IEG_JSON", mandatory=false, base="IEG_JSON")
  public String jsonPage =  "";
  
  /**
   * Flag indicating if submission form has been completed.
   */
  @DomainDefinitionAnnotation(main="BOOLEAN_TYPE", mandatory=false, base="BOOLEAN_TYPE")
  public boolean isFormCompleted = false;
  
  //Serialization version
  private static final long serialVersionUID = -1624056546L;
}
