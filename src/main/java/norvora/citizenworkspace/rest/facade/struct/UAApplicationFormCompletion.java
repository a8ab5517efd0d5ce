package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The completion flags of an application form
 */
public final class UAApplicationFormCompletion extends Struct<UAApplicationFormCompletion> {

  /**
   * The application form id
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * Whether the form has a PDF form
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false,
                                    base = "BOOLEAN_TYPE")
  public boolean hasPDFForm = false;

  /**
   * Whether the form has a submission form
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false,
                                    base = "BOOLEAN_TYPE")
  public boolean hasSubmissionForm = false;

  /**
   * Both flags default to false, so a form whose completion was never filled in reports no PDF
   * form and no submission form.
   */
  private static final long serialVersionUID = 64235324L;
}
