package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAOnlineCategoryList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade for online categories. The list operation takes no filter and returns every online
 * category's details.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface OnlineCategoryAPI {

  /**
   * This operation returns all the online category details.
   *
   * @return the list of online category details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAOnlineCategoryList listOnlineCategories()
    throws AppException, InformationalException;
}
