package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key struct used to uniquely identify a motivation within IEG remote script player
 */
public final class UAResumeMotivationKey extends
  Struct<UAResumeMotivationKey> {

  /**
   * Session ID
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_EXECUTION_ID", mandatory = false, base = "INTERNAL_ID")
  public long sessionID = 0;

  /**
   * Navigator unique identifier
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long navigatorID = 0;

  /**
   * Motivation unique identifier
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long motivationID = 0;

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -1693948083L;
}
