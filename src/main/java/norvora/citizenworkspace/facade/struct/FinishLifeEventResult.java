/*
 * Returns three IDs once a life event finishes: the life event, its context and the page player
 * session. Each is a long that starts at 0 until the producer sets it.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by finishLifeEvent().
 */
public final class FinishLifeEventResult extends
  norvora.util.type.struct.Struct<FinishLifeEventResult> {

  /**
   * Life Event ID
   */
  @DomainDefinitionAnnotation(main = "LIFE_EVENT_ID", mandatory = false, base = "INTERNAL_ID")
  public long lifeEventID = 0;

  /**
   * Life Event Context ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long lifeEventContextID = 0;

  /**
   * Pageplayer Session ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long sessionID = 0;

  /**
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = -1693948083L;
}
