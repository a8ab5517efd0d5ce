package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * <code>Structure object</code> to hold basic submission
 * form details.
 */
public final class UASubmissionFormDetails
  extends
  Struct<UASubmissionFormDetails> {

  /**
   * The id of the submission form.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long submission_form_id = 0;

  /**
   * Application form ID.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long application_form_id = 0;

  /**
   * The title of the application.
   */
  @DomainDefinitionAnnotation(main = "APPLICATION_TITLE", mandatory = false, base = "APPLICATION_TITLE")
  public String application_title = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 222111824L;

}
