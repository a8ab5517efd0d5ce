package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Struct used by getLifeEventDelta().
 */
public final class GetLifeEventDeltaResult extends
  norvora.util.type.struct.Struct<GetLifeEventDeltaResult> {

  /**
   * A string representation of the delta to apply to the current life event.
   */
  @DomainDefinitionAnnotation(main = "LIFE_EVENT_DELTA", mandatory = false, base = "LIFE_EVENT_DELTA")
  public String delta = "";

  /**
   * Fixed serialization version. delta defaults to an empty string when unset.
   */
  private static final long serialVersionUID = -1726826593L;
}
