package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * This struct is used to hold user name and script execution id.
 */
public final class UserNameAndScriptExecutionKey
  extends Struct<UserNameAndScriptExecutionKey> {

  /**
   * Optional, and an unset key holds the empty string rather than null.
   */
  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public String userName = "";

  /**
   * Zero is the unset value; the annotation marks the field as not mandatory.
   */
  @DomainDefinitionAnnotation(main = "IEG_EXECUTION_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long scriptExecutionID = 0;

  /**
   * Default serial UID
   */
  private static final long serialVersionUID = -276632772L;
}
