package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UALocalOfficeKey;
import norvora.citizenworkspace.rest.facade.struct.UALocalOfficeList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade to retrieve information about
 * Local Offices
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface LocalOfficeAPI  {

  /**
   * This method lists the local offices.
   *
   * @param form Search criteria for local offices
   * @return a list of local offices.
   *
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UALocalOfficeList listLocalOffices(UALocalOfficeKey form) throws
  AppException, InformationalException;

}
