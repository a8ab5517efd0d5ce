package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An application form exit request.
 */
public final class UAApplicationFormExit extends Struct<UAApplicationFormExit> {

  /**
   * The id of the currently applied for application
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * The exit action.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PARAMETER", mandatory = false,
                                    base = "PAGE_PARAMETER")
  public String action = org.apache.commons.lang3.StringUtils.EMPTY;

  /**
   * The action defaults to the empty string, so an exit request with no action still has a
   * non-null value.
   */
  private static final long serialVersionUID = 137040931L;
}
