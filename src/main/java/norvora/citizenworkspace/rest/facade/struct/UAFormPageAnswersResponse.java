package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The response when submitting answers for a form page.
 */
public final class UAFormPageAnswersResponse
  extends Struct<UAFormPageAnswersResponse> {

  /** The unique identifier of this IEG script execution. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long executionId = 0L;

  /** Possible error messages for the page. */
  @SuppressWarnings("unchecked")
  public final ValueList<UAInformationalMessage> messages =
    new ValueList<UAInformationalMessage>(UAInformationalMessage.class);

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 275218160L;
}
