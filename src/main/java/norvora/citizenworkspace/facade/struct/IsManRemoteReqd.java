/*
 * Pairs a life event context ID with a life event ID as an input key; both IDs are longs in
 * INTERNAL_ID-based domains and default to 0L when unset.
 */
package norvora.citizenworkspace.facade.struct;

public final class IsManRemoteReqd
  extends norvora.util.type.struct.Struct<IsManRemoteReqd> {

  /**
   * LifeEvent Context ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENT_CONTEXT_ID", base = "INTERNAL_ID", mandatory = false)
  public long lifeEventContextID = 0L;

  /**
   * LifeEvent ID
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "LIFE_EVENT_ID", base = "INTERNAL_ID", mandatory = false)
  public long lifeEventID = 0L;

  private static final long serialVersionUID = -1666718318L;
}
