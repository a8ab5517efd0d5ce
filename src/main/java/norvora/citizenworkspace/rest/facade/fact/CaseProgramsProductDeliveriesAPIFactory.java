/*
 * Obtains the intf CaseProgramsProductDeliveriesAPI from ProcessFactory by interface class. If
 * none is returned, it falls back to a new instance of this impl subclass passed through
 * useInstance. Unlike several sibling factories, it carries no AccessLevel annotation.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.CaseProgramsProductDeliveriesAPI;
import norvora.util.internal.ProcessFactory;

/**
 * Factory for the APIs that provide product delivery data
 * relating to cases and programs.
 */
public final class CaseProgramsProductDeliveriesAPIFactory extends CaseProgramsProductDeliveriesAPI {

  /**
   * Kept private so instances arise only inside newInstance's fallback branch.
   */
  private CaseProgramsProductDeliveriesAPIFactory() {
    
  }

  public static norvora.citizenworkspace.rest.facade.intf.CaseProgramsProductDeliveriesAPI  newInstance() {
    
    norvora.citizenworkspace.rest.facade.intf.CaseProgramsProductDeliveriesAPI result = (norvora.citizenworkspace.rest.facade.intf.CaseProgramsProductDeliveriesAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.CaseProgramsProductDeliveriesAPI.class);
  
    // Only a null lookup leads to construction; a non-null result from getInstance is returned
    // unchanged.
    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.CaseProgramsProductDeliveriesAPI)ProcessFactory.useInstance(new CaseProgramsProductDeliveriesAPIFactory());
    }
  
    return result;
  }
}
