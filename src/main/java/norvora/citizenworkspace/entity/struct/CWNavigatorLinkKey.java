/*
 * Holds only the navigator link ID, the single value that picks out one navigator link record; it
 * stays zero until a caller sets it.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

/**
 * Navigator link key
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CWNavigatorLinkKey extends Struct<CWNavigatorLinkKey> {

  /** The id of the navigator link. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long navigatorLinkID = 0;

  /**
   * Serialization version id; altering it breaks reading instances serialized with the earlier
   * value.
   */
  private static final long serialVersionUID = 999795048L;

}
