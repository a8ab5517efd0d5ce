package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An entity key used to reference details of a failed wizard application.
 */
public final class FailedApplicationDetails extends Struct<FailedApplicationDetails> {

  /** The ID of the failed application. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long failedApplicationID = 0;

  /**
   * failedApplicationID is a long internal ID. Zero is the unset default.
   */
  private static final long serialVersionUID = 999795048L;

}
