package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAActivityContact;
import norvora.citizenworkspace.rest.facade.struct.UAContactDetailsKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Contact API interface definition.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface UAContactAPI {

  /**
   * Gets the contact details for the given key.
   */
  public UAActivityContact getContactDetails(UAContactDetailsKey detailKey)
    throws AppException, InformationalException;

}
