package norvora.citizenaccount.externalservices.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * External citizen message detail structure
 */
public final class ExternalCitizenMessageDtls extends Struct<ExternalCitizenMessageDtls> {

  /**
   * The unique ID of the external citizen message.
   */
  public long externalCitizenMessageID = 0;

  /**
   * The ID of the citizen workspace account the message is for.
   */
  public long citizenWorkspaceAccountID = 0;

  /**
   * The type of the message.
   */
  @DomainDefinitionAnnotation(main = "PARTICIPANT_MESSAGE_TYPE", mandatory = false, base = "CODETABLE_CODE")
  public String messageType = "";

  /**
   * The title of the message.
   */
  public String messageTitle = "";

  /**
   * The text of the message.
   */
  public String messageBody = "";

  /**
   * The date that the message is first shown to the user.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date effectiveDate = Date.kZeroDate;

  /**
   * The date after which the message is no longer shown.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date expiryDate = Date.kZeroDate;

  /**
   * Whether the message is shown as a priority message.
   */
  public boolean priority = false;

  /**
   * ExternalCitizenMessageDAOImpl treats both dates as inclusive, so a message shows from its
   * effective date through its expiry date. A stored null expiryDate is matched as never expiring.
   */
  private static final long serialVersionUID = 1L;
}
