package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * This is to cover localizable text information
 */
public final class UAMessage extends Struct<UAMessage> {

  /**
   * The localizable message
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TEXT",
  mandatory = false, base = "MESSAGE_TEXT")
  public String messageText = "";

  /**
   * The title of the localizable message
   */
  @DomainDefinitionAnnotation(main = "MESSAGE_TITLE",
  mandatory = false, base = "MESSAGE_TITLE")
  public String title = "";

  /**
   * The icon to display in the localizable message
   */
  @DomainDefinitionAnnotation(main = "FILE_PATH",
  mandatory = false, base = "FILE_PATH")
  public String messageIcon = "";

  /**
   * Flag to denote if the message supports rich text or not
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR",
  mandatory = false,
  base = "NORVORA_INDICATOR")
  public boolean isRichText = false;

  /**
   * The type of the message
   */
  @DomainDefinitionAnnotation(main = "PARTICIPANT_MESSAGE_TYPE",
  mandatory = false,
  base = "CODETABLE_CODE")
  public String messageType = "";

  /**
   * The date that the message is first shown to the user
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE",
  mandatory = false,
  base = "NORVORA_DATE")
  public Date effectiveDate = Date.kZeroDate;

  /**
   * A secondary message which can provide additional information focused
   * on the effective date of the message
   */
  @DomainDefinitionAnnotation(main = "LOCALIZABLE_TEXT",
  mandatory = false,
  base = "LOCALIZABLE_TEXT")
  public String effectiveDateDescription = "";

  /* Serial Version UID */
  private static final long serialVersionUID = -980786606L;
}
