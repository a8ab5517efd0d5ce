/*
 * Holds only the life event ID, the single value that identifies one life event record; it stays
 * zero until a caller sets it.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

/**
 * Life event key
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class LifeEventCWKey extends Struct<LifeEventCWKey> {

  /** The ID of the life event. */
  @DomainDefinitionAnnotation(
    main = "LIFE_EVENT_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long lifeEventID = 0;

  /**
   * Serialization version id; altering it breaks reading instances serialized under the old value.
   */
  private static final long serialVersionUID = 999795048L;

}
