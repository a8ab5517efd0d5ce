package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAMessageList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Public Message API interface definition.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface UAPublicMessageAPI {

  /**
   * Lists all candidate Public Messages for the current Program or globally.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAMessageList listPublicMessages()
    throws AppException, InformationalException;
}
