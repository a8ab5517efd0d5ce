/*
 * Returns the intf CitizenFormsAPI. ProcessFactory is asked first, by interface class. A fresh
 * instance of this impl subclass is made and passed to useInstance only when that returns null.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.CitizenFormsAPI;
import norvora.util.internal.ProcessFactory;

/**
 * Factory for the APIs for operation on a citizen form
 */
public final class CitizenFormsAPIFactory extends CitizenFormsAPI {

  private CitizenFormsAPIFactory() {
    
  }

  /**
   * Unannotated, unlike several sibling factories; the result is typed as the interface, not the
   * impl class.
   */
  public static norvora.citizenworkspace.rest.facade.intf.CitizenFormsAPI  newInstance() {
    
    norvora.citizenworkspace.rest.facade.intf.CitizenFormsAPI result = (norvora.citizenworkspace.rest.facade.intf.CitizenFormsAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.CitizenFormsAPI.class);
  
    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.CitizenFormsAPI)ProcessFactory.useInstance(new CitizenFormsAPIFactory());
    }
  
    return result;
  }
}
