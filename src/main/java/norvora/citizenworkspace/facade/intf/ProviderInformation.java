package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.ProviderDetailsList;
import norvora.citizenworkspace.facade.struct.ViewAndServiceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This class provides information on the service providers
 * in the territory
 */
@BizInterface(BizInterfaceType.FACADE)
public interface ProviderInformation {

  /**
   * This method will the get provider details after alignment based on this citizens location
   *
   * @param key the details of the service chosen and the view to assist with alignment
   *
   * @return the details of the providers for the service chosen in the order
   * of location preference
   *
   * @throws AppException generic application exception
   * @throws InformationalException generic informational exception
   */
  public abstract ProviderDetailsList getProviders(
    ViewAndServiceDetails key)
    throws AppException, InformationalException;

}
