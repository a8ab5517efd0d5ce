package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeDataProcess;
import norvora.util.internal.ProcessFactory;

/**
 * Facade to purge historical data related to the citizen workspace.
 */
public final class CitizenWorkspacePurgeDataProcessFactory
  extends CitizenWorkspacePurgeDataProcess {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenWorkspacePurgeDataProcessFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcess
    newInstance() {

    // Keyed on the interface class, so every caller shares one registered instance.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcess result =

    (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcess) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcess.class);

    // Builds a new instance only when the lookup finds none for this interface.
    if (result == null) {
      // Uses the value useInstance returns, which may differ from the object just created.
      result =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcess) ProcessFactory.useInstance(
          new CitizenWorkspacePurgeDataProcessFactory());
    }
    return result;
  }
}
