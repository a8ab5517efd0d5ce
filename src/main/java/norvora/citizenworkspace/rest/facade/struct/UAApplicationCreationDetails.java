package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * All information concerning the application form to be submitted
 */
public final class UAApplicationCreationDetails extends Struct<UAApplicationCreationDetails> {

  /**
   * The unique identifier used throughout the system to identify records.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * The unique identifier of the submission form
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long submission_form_id = 0L;

  /**
   * Both ids default to 0, so a missing submission form id cannot be told apart from an id of 0 by
   * this struct alone.
   */
  private static final long serialVersionUID = -1666718318L;
}
