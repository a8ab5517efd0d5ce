/*
 * Facade contract for reading a list of messages; listMessages takes no key, so which messages
 * come back is not chosen through its arguments.
 */
package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAMessageList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * INTERNAL access is declared here and again on listMessages.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface MessageAPI {

  /**
   * Method to read list of messages
   *
   * @return List of messages.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAMessageList listMessages() throws AppException, InformationalException;

}
