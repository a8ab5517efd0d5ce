/*
 * Wraps failed application entries in one struct so a set of them can travel as one value.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of FailedApplicationDetails details.
 */
public final class FailedApplicationDetailsList extends Struct<FailedApplicationDetailsList> {

  /** List attribute. */
  public final ValueList<FailedApplicationDetails> dtls = new ValueList(
      FailedApplicationDetails.class);

  /**
   * Serialization version id; changing it breaks reading earlier serialized lists.
   */
  private static final long serialVersionUID = -326565217L;

}
