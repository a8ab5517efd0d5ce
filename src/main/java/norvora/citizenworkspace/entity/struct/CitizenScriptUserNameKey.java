package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * An entity key which uses the username as the key for the search query.
 */
public final class CitizenScriptUserNameKey extends Struct<CitizenScriptUserNameKey> {

  /** The username */
  @DomainDefinitionAnnotation(
    main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME"
  )
  public String userName = "";

  /**
   * The search uses userName alone. An empty userName is the unset default and does not select a
   * caller's records.
   */
  private static final long serialVersionUID = -1726826593L;

}
