package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Motivation data store key.
 */
public final class MotivationDatastoreKey extends Struct<MotivationDatastoreKey> {

  /** The ID of the data store. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long dataStoreID = 0;

  /**
   * The field is dataStoreID, with a capital S, unlike datastoreID in the citizen script structs.
   * Zero is the unset default.
   */
  private static final long serialVersionUID = 999795048L;

}
