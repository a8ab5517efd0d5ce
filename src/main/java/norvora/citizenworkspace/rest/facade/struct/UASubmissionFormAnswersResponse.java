package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * <code>Structure object</code> to hold data for Norvora <code>Application Form</code>
 */
public final class UASubmissionFormAnswersResponse
  extends
  Struct<UASubmissionFormAnswersResponse> {

  /**
   * The internal ID of the submission.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long submission_form_id = 0;

  /**
   * Response details.
   */
  public final ValueList<UAInformationalMessage> messages =
    new ValueList<UAInformationalMessage>(UAInformationalMessage.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 275218160L;

}
