package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure of a submissionForm identifier
 */
public final class UASubmissionFormIdentifier extends Struct<UASubmissionFormIdentifier>{
  
  /**
   * Submission Form ID
   */
  @DomainDefinitionAnnotation(main="INTERNAL_ID", mandatory=false, base="INTERNAL_ID")
  public long submission_form_id = 0L;
  
  //Serialization version
  private static final long serialVersionUID = 999795048L;
}
