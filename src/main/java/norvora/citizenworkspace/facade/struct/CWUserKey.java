/*
 * Holds one username used as a key; it starts as an empty string rather than null until a caller
 * sets it.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used for multimaps.
 */
public final class CWUserKey extends
  norvora.util.type.struct.Struct<CWUserKey> {

  /**
   * Username.
   */
  @DomainDefinitionAnnotation(main = "PAGE_PLAYER_STRING_50", mandatory = false, base = "PAGE_PLAYER_STRING_50")
  public String username = "";

  /**
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = -1726826593L;
}
