package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An entity key used to reference details of a failed life event.
 */
public final class FailedLifeEventDetails extends Struct<FailedLifeEventDetails> {

  /** The ID of the failed life event. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long failedLifeEventID = 0;

  /**
   * failedLifeEventID is a long internal ID. Zero means it was never set.
   */
  private static final long serialVersionUID = 999795048L;

}
