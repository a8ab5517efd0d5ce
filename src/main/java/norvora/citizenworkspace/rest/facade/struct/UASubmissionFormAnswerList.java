package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * <code>Structure object</code> to hold data for Norvora <code>Application Form</code>
 */
public final class UASubmissionFormAnswerList
  extends
  Struct<UASubmissionFormAnswerList> {

  /**
   * The internal ID of the submission.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long submission_form_id = 0;

  /**
   * Indicates if answers to be saved or submitted for form.
   */
  @DomainDefinitionAnnotation(main = "ACTION_TYPE", mandatory = false, base = "ACTION_TYPE")
  public String action = "";

  /**
   * The list of answer values to be saved or submitted.
   */
  public final ValueList<UAFormAnswerValue> answers =
    new ValueList<UAFormAnswerValue>(UAFormAnswerValue.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 979078404L;

}
