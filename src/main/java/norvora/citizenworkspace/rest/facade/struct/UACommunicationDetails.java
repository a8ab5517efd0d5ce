package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details of a communication.
 */
public final class UACommunicationDetails extends Struct<UACommunicationDetails> {

  /**
   * Message.
   */
  @DomainDefinitionAnnotation( main = "COMM_SUBJECT_TEXT",
                               mandatory = false,
                               base = "COMM_SUBJECT_TEXT" )
  public String communicationText = "";

  /**
   * Communication Id.
   */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long communication_id = 0L;

  /**
   * Attachment Id.
   */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long attachment_id = 0L;

  /**
   * File name
   */
  @DomainDefinitionAnnotation( main = "ATTACHMENT_NAME",
                               mandatory = false,
                               base = "ATTACHMENT_NAME" )
  public String fileName = "";

  /**
   * Subject text.
   */
  @DomainDefinitionAnnotation( main = "COMM_SUBJECT_TEXT",
                               mandatory = false,
                               base = "COMM_SUBJECT_TEXT" )
  public String subjectText = "";

  /**
   * User name.
   */
  @DomainDefinitionAnnotation( main = "USER_NAME",
                               mandatory = false,
                               base = "SEC_USERNAME" )
  public String userName = "";

  /**
   * Communication date.
   */
  @DomainDefinitionAnnotation( main = "NORVORA_DATE",
                               mandatory = false,
                               base = "NORVORA_DATE" )
  public norvora.util.type.Date communicationDate = norvora.util.type.Date.kZeroDate;

  /**
   * Indicates whether the communication is incoming.
   */
  @DomainDefinitionAnnotation( main = "NORVORA_INDICATOR",
                               mandatory = false,
                               base = "NORVORA_INDICATOR" )
  public boolean incomingInd = false;

  /**
   * Indicates whether the communication is marked to be sent by post.
   */
  @DomainDefinitionAnnotation( main = "NORVORA_INDICATOR",
                               mandatory = false,
                               base = "NORVORA_INDICATOR" )
  public boolean markedSendByPostInd = false;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 986415075L;
}
