package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details about the executing IEG containing the form.
 */
public final class UAFormResult extends Struct<UAFormResult> {

  /** The execution id of the executing IEG. */
  @DomainDefinitionAnnotation( main = "IEG_EXECUTION_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long executionId = 0L;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 999795048L;
}
