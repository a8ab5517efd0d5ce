/*
 * Resolves the intf IntegratedCaseAPI through ProcessFactory by interface class. When that lookup
 * is null, it creates this impl IntegratedCaseAPI subclass and passes it to useInstance.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.IntegratedCaseAPI;
import norvora.util.internal.ProcessFactory;

/**
 * Factory for the APIs to look up IEG cases
 */
public final class IntegratedCaseAPIFactory extends IntegratedCaseAPI {

  private IntegratedCaseAPIFactory() {
    
  }

  public static norvora.citizenworkspace.rest.facade.intf.IntegratedCaseAPI  newInstance() {
    
    norvora.citizenworkspace.rest.facade.intf.IntegratedCaseAPI result = (norvora.citizenworkspace.rest.facade.intf.IntegratedCaseAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.IntegratedCaseAPI.class);
  
    // Only a null lookup builds a new factory; any other result is returned directly.
    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.IntegratedCaseAPI)ProcessFactory.useInstance(new IntegratedCaseAPIFactory());
    }
  
    return result;
  }
}
