package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAResource;
import norvora.citizenworkspace.rest.facade.struct.UAResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade to retrieve information about
 * AppResource.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface AppResourceAPI  {

  /**
   * This method may be used to read the resource information for a given name.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAResource getImageResource(UAResourceName name) throws
      AppException, InformationalException;
}
