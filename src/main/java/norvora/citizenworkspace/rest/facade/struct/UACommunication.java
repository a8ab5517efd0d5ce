package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A communication between a user and a participant.
 */
public final class UACommunication extends Struct<UACommunication> {

  /**
   * The user and participant communication identifier
   */
  @DomainDefinitionAnnotation( main = "INTERNAL_ID",
                               mandatory = false,
                               base = "INTERNAL_ID" )
  public long communication_id = 0L;

  /**
   * The subject text of the user and participant communication
   */
  @DomainDefinitionAnnotation( main = "COMM_SUBJECT_TEXT",
                               mandatory = false,
                               base = "COMM_SUBJECT_TEXT" )
  public String subjectText = "";

  /**
   * The user and participant communication creation date
   */
  @DomainDefinitionAnnotation( main = "NORVORA_DATE",
                               mandatory = false,
                               base = "NORVORA_DATE" )
  public norvora.util.type.Date communicationDate = norvora.util.type.Date.kZeroDate;

  /**
   * The user username
   */
  @DomainDefinitionAnnotation( main = "USER_NAME",
                               mandatory = false,
                               base = "SEC_USERNAME" )
  public String userName = "";

  /**
   * A indication to state whether the communication is an incoming
   */
  @DomainDefinitionAnnotation( main = "NORVORA_INDICATOR",
                               mandatory = false,
                               base = "NORVORA_INDICATOR" )
  public boolean incomingInd = false;

  /**
   * A indication to state whether the communication has an attachment
   */
  @DomainDefinitionAnnotation( main = "NORVORA_INDICATOR",
                               mandatory = false,
                               base = "NORVORA_INDICATOR" )
  public boolean attachmentInd = false;

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -538439618L;
}
