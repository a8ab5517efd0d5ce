/*
 * Supplies the intf IntakeApplicationFormAPI. It first asks ProcessFactory for the object under
 * that interface class. If none comes back, it constructs this impl subclass and returns what
 * ProcessFactory.useInstance gives for it.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.IntakeApplicationFormAPI;
import norvora.util.internal.ProcessFactory;

/**
 * Factory for the APIs for intake application functionality
 */
public final class IntakeApplicationFormAPIFactory extends IntakeApplicationFormAPI {

  private IntakeApplicationFormAPIFactory() {
    
  }

  public static norvora.citizenworkspace.rest.facade.intf.IntakeApplicationFormAPI  newInstance() {
    
    // The interface name is fully qualified because the imported simple name
    // IntakeApplicationFormAPI means the impl class.
    norvora.citizenworkspace.rest.facade.intf.IntakeApplicationFormAPI result = (norvora.citizenworkspace.rest.facade.intf.IntakeApplicationFormAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.IntakeApplicationFormAPI.class);
  
    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.IntakeApplicationFormAPI)ProcessFactory.useInstance(new IntakeApplicationFormAPIFactory());
    }
  
    return result;
  }
}
