package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An IEG page details.
 */
public final class UAApplicationFormPageDetails extends Struct<UAApplicationFormPageDetails> {

  /**
   * The id of the currently applied for application
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * The JSON description of the current page.
   */
  @DomainDefinitionAnnotation(main = "IEG_JSON", mandatory = false,
                                    base = "IEG_JSON")
  public String jsonPage = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * Whether the application form is complete(all required answers are provided)
   * or not
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false,
                                    base = "BOOLEAN_TYPE")
  public boolean isFormCompleted = false;

  /**
   * isFormCompleted defaults to false, and jsonPage to the empty string when no page has been
   * filled in.
   */
  private static final long serialVersionUID = -1624056546L;
}
