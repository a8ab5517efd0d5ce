package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The details of the
 * executing IEG containing the form.
 */
public final class UAForm extends Struct<UAForm> {

  /** The executionId. */
  @DomainDefinitionAnnotation( main = "IEG_EXECUTION_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long executionId = 0L;

  /** The pageId. */
  @DomainDefinitionAnnotation( main = "IEG_PAGE_ID",
                               mandatory = false,
                               base = "IEG_PAGE_ID" )
  public String pageId = "";

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 137040931L;
}
