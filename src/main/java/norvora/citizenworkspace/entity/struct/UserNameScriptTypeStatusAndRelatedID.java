/*
 * Holds four key values as one struct: a user name, an online script type code, a citizen script
 * status code and a related id. Each is marked not mandatory and starts as an empty string or
 * zero.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * This struct is used to hold user name, script type, status and related id.
 */
public final class UserNameScriptTypeStatusAndRelatedID
  extends Struct<UserNameScriptTypeStatusAndRelatedID> {

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public String userName = "";

  @DomainDefinitionAnnotation(main = "ONLINE_SCRIPT_TYPE", mandatory = false,
    base = "CODETABLE_CODE")
  public String scriptType = "";

  @DomainDefinitionAnnotation(main = "CITIZEN_SCRIPT_STATUS", mandatory = false,
    base = "CODETABLE_CODE")
  public String status = "";

  /**
   * Stays zero until a caller sets it, as with the other long fields in these keys.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long applicationRelatedID = 0;

  /**
   * Default serial UID
   */
  private static final long serialVersionUID = -1898181775L;
}
