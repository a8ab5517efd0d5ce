/*
 * Wraps one long session token, defaulting to 0 and typed on the internal ID base domain.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Session token structure
 *
 */
public final class CWSessionToken extends
  norvora.util.type.struct.Struct<CWSessionToken> {

  /**
   * The token value
   */
  @DomainDefinitionAnnotation(main = "CW_SESSION_TOKEN", mandatory = false, base = "INTERNAL_ID")
  public long token = 0;

  /**
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = 999795048L;
}
