/*
 * Keys a request for life event recommendations by life event ID and page player session ID; both
 * are longs starting at 0 and neither is marked mandatory.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by getLifeEventRecommendations().
 */
public final class GetLifeEventRecommendations extends
  norvora.util.type.struct.Struct<GetLifeEventRecommendations> {

  /**
   * Life Event ID
   */
  @DomainDefinitionAnnotation(main = "LIFE_EVENT_ID", mandatory = false, base = "INTERNAL_ID")
  public long lifeEventID = 0;

  /**
   * Pageplayer Session ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long sessionID = 0;

  /**
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = -1666718318L;
}
