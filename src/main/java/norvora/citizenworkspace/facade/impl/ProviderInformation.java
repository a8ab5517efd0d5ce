package norvora.citizenworkspace.facade.impl;

import norvora.citizenworkspace.facade.struct.ProviderDetailsList;
import norvora.citizenworkspace.facade.struct.ViewAndServiceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class ProviderInformation extends
  norvora.citizenworkspace.facade.base.ProviderInformation {

  /**
   * Default constructor for the class
   */
  protected ProviderInformation() {
    super();
  }

  /**
   * Retrieves providers; this implementation always returns null.
   * 
   * @param details
   *          providers details and viewID
   * @return null
   */
  @Override
  public ProviderDetailsList getProviders(ViewAndServiceDetails details)
    throws AppException, InformationalException {

    return null;
  }

}
