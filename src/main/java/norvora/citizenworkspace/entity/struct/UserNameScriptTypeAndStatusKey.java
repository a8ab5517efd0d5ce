package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * This struct is used to hold user name, script type and status.
 */
public final class UserNameScriptTypeAndStatusKey
  extends Struct<UserNameScriptTypeAndStatusKey> {

  /**
   * Optional; defaults to the empty string, never null, when not set.
   */
  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public String userName = "";

  /**
   * Holds a code table code, so only codes from that table are meaningful.
   */
  @DomainDefinitionAnnotation(main = "ONLINE_SCRIPT_TYPE", mandatory = false,
    base = "CODETABLE_CODE")
  public String scriptType = "";

  /**
   * Also a code table code; empty when the caller does not filter by status.
   */
  @DomainDefinitionAnnotation(main = "CITIZEN_SCRIPT_STATUS", mandatory = false,
    base = "CODETABLE_CODE")
  public String status = "";

  /**
   * Default serial UID
   */
  private static final long serialVersionUID = -226424645L;
}
