package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAAttachment;
import norvora.citizenworkspace.rest.facade.struct.UAAttachmentKey;
import norvora.citizenworkspace.rest.facade.struct.UACommunicationDetails;
import norvora.citizenworkspace.rest.facade.struct.UACommunicationKey;
import norvora.citizenworkspace.rest.facade.struct.UACommunicationList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Communication API interface definition.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface UACommunicationAPI {

  /**
   * Lists all candidate communications for the current user.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UACommunicationList listCommunications()
    throws AppException, InformationalException;

  /**
   * Gets a communication attachment.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAAttachment getAttachment(UAAttachmentKey key)
    throws AppException, InformationalException;

  /**
   * Gets details of a specific communication together with the communication
   * content.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UACommunicationDetails getCommunication(UACommunicationKey key)
    throws AppException, InformationalException;

  /**
   * Mark a communication as ready to send by post.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void markCommunicationToSendByPost(UACommunicationKey key)
    throws AppException, InformationalException;
}
