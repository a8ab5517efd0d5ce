package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenPortalPurgeData;
import norvora.util.internal.ProcessFactory;

/**
 * Facade to purge historical data related to the citizen portal.
 */
public final class CitizenPortalPurgeDataFactory extends CitizenPortalPurgeData {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenPortalPurgeDataFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static norvora.citizenworkspace.facade.intf.CitizenPortalPurgeData
  newInstance() {

    // Keyed on the interface class, so every caller gets the same registration.
    norvora.citizenworkspace.facade.intf.CitizenPortalPurgeData result =

    (norvora.citizenworkspace.facade.intf.CitizenPortalPurgeData) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenPortalPurgeData.class);

    // Creates an instance only on the first request.
    if (result == null) {
      // Returns what useInstance hands back, not necessarily the new object.
      result = (norvora.citizenworkspace.facade.intf.CitizenPortalPurgeData) ProcessFactory.useInstance(
        new CitizenPortalPurgeDataFactory());
    }
    return result;
  }
}
