package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details of the finish process for a life event.
 */
public final class UAFinishLifeEventResult extends Struct<UAFinishLifeEventResult> {
  /** Represents the finished life event.  */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long lifeEventId = 0L;

  /** Represents the id generated life event context. */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long lifeEventContextId = 0L;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -1666718318L;
}
