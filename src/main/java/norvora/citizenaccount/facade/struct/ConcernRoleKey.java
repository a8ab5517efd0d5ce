package norvora.citizenaccount.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Represents the details for the concern role.
 *
 */
public final class ConcernRoleKey
  extends
    norvora.util.type.struct.Struct<ConcernRoleKey> {

  /** Unique identifier of the concern role. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long concernRoleID = 0L;

  /**
   * Java serialization checks this value. concernRoleID defaults to 0 when the key is not set.
   */
  private static final long serialVersionUID = 999795048L;

}
