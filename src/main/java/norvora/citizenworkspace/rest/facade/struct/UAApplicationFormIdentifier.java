package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Represents an application and its status
 */
public final class UAApplicationFormIdentifier extends Struct<UAApplicationFormIdentifier> {

  /**
   * The application's identifier
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * Whether the application is deemed partial
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false,
                                    base = "BOOLEAN_TYPE")
  public boolean isPartialApplication = false;

  /**
   * isPartialApplication defaults to false, so an application is treated as complete unless it is
   * set.
   */
  private static final long serialVersionUID = 1220759148L;
}
