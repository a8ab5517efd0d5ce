package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Contains the data store ID of that scripts data.
 */
public final class CitizenScriptDatastoreKey extends Struct<CitizenScriptDatastoreKey> {

  /** ID of the data store associated with the scripts data. */
  @DomainDefinitionAnnotation(
    main = "DATASTORE_UID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long datastoreID = 0;

  /**
   * datastoreID uses the DATASTORE_UID domain on an INTERNAL_ID base, so it holds the same long
   * range as other IDs here.
   */
  private static final long serialVersionUID = 999795048L;

}
