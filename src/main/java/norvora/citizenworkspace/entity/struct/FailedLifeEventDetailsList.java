/*
 * Wraps failed life event entries in one struct so a set of them can travel as one value.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of FailedLifeEventDetails details.
 */
public final class FailedLifeEventDetailsList extends Struct<FailedLifeEventDetailsList> {

  /** List attribute. */
  public final ValueList<FailedLifeEventDetails> dtls = new ValueList(
      FailedLifeEventDetails.class);

  /**
   * Serialization version id; changing it breaks reading earlier serialized lists.
   */
  private static final long serialVersionUID = -1611360695L;

}
