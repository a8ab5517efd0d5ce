package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A page of an executing form.
 */
public final class UAFormPage extends Struct<UAFormPage> {

  /** A representation of the page in Norvora-IEG-JSON-format. */
  @DomainDefinitionAnnotation( main = "IEG_SCRIPT_JSON",
                               mandatory = false,
                               base = "IEG_SCRIPT_JSON" )
  public String jsonPage = "";

  /** The ID of the IEG execution. */
  @DomainDefinitionAnnotation( main = "IEG_EXECUTION_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long executionId = 0L;

  /** The ID of the page. */
  @DomainDefinitionAnnotation( main = "IEG_PAGE_ID",
                               mandatory = false,
                               base = "IEG_PAGE_ID" )
  public String pageId = "";

  /** Field to indicate if the current form is completed. */
  @DomainDefinitionAnnotation( main = "BOOLEAN_TYPE",
                               mandatory = false,
                               base = "BOOLEAN_TYPE" )
  public boolean isFormCompleted = false;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 50523692L;
}
