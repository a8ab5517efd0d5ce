/*
 * Holds only the session token number, the single value that identifies one session token record.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

/**
 * Marked internal, like the token detail struct whose token field this key repeats.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CWSessionTokenKey extends Struct<CWSessionTokenKey> {

  /** The session token. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long token = 0;

  /**
   * Serialization version id; other key structs use the same number, which is allowed because it
   * applies per class.
   */
  private static final long serialVersionUID = 999795048L;

}
