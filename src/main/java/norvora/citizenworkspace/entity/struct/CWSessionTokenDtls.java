package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The token is a long internal ID, not a string. expires defaults to kZeroDateTime, so a record
 * whose expiry was never set carries the zero date-time rather than null.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CWSessionTokenDtls extends Struct<CWSessionTokenDtls> {

  /** The session token. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long token = 0;
  /** The expiry date and time of the token. */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME", mandatory = false,
    base = "NORVORA_DATETIME"
  )
  public DateTime expires = DateTime.kZeroDateTime;
  
  /** The ID of the session associated with this token. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID"
  )
  public long sessionID = 0;

  /**
   * Changing this serial value breaks deserialization of previously serialized token records.
   */
  private static final long serialVersionUID = 1674807345L;

}
