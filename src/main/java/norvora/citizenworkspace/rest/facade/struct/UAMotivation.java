package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * JSON representation of a Motivation
 * 
 */
public final class UAMotivation extends Struct<UAMotivation> {

  /**
   * The ID for this Motivation
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false,
  base = "INTERNAL_ID")
  public long motivationId = 0L;

  /**
   * The ID for the Motivation data store
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false,
  base = "INTERNAL_ID")
  public long dataStoreId = 0L;

  /**
   * The ID for the Motivation type
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false,
  base = "INTERNAL_ID")
  public long typeID = 0L;

  /**
   * The state of the Motivation
   */
  @DomainDefinitionAnnotation(main = "CW_MOTIVATION_STATE",
  mandatory = false, base = "CODETABLE_CODE")
  public String state = "";

  /**
   * The IEG execution ID that created the Motivation
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false,
  base = "INTERNAL_ID")
  public long scriptExecutionID = 0L;

  /**
   * The username of the user that initiated the script execution
   */
  @DomainDefinitionAnnotation(main = "USER_NAME",
  mandatory = false, base = "SEC_USERNAME")
  public String username = "";

  /**
   * The timestamp for when this Motivation was created 
   */
  @DomainDefinitionAnnotation(main = "MOTIVATION_TIMESTAMP",
  mandatory = false,
  base = "MOTIVATION_TIMESTAMP")
  public DateTime timestamp = DateTime.kZeroDateTime;

  /**
   * The name of the motivation
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT",
  mandatory = false,
  base = "LOCALIZABLE_TEXT")
  public String name = "";

  /* Serial Version UID */
  private static final long serialVersionUID = -1119103147L;
}
