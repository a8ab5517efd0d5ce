package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenPortalPurgeOfflineData;
import norvora.util.internal.ProcessFactory;

/**
 * Facade to purge historical data related to the citizen portal when running in
 * offline mode.
 */
public final class CitizenPortalPurgeOfflineDataFactory
  extends CitizenPortalPurgeOfflineData {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenPortalPurgeOfflineDataFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static norvora.citizenworkspace.facade.intf.CitizenPortalPurgeOfflineData
  newInstance() {

    // Keyed on the interface class, giving all callers one shared registration.
    norvora.citizenworkspace.facade.intf.CitizenPortalPurgeOfflineData result =

    (norvora.citizenworkspace.facade.intf.CitizenPortalPurgeOfflineData) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenPortalPurgeOfflineData.class);

    // Only when no instance has been registered is one created.
    if (result == null) {
      // Uses the value useInstance returns, which may differ from the object just built.
      result =
        (norvora.citizenworkspace.facade.intf.CitizenPortalPurgeOfflineData) ProcessFactory.useInstance(
          new CitizenPortalPurgeOfflineDataFactory());
    }
    return result;
  }
}
