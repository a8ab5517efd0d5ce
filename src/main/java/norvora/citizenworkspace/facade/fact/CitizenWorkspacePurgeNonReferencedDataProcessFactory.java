package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeNonReferencedDataProcess;
import norvora.util.internal.ProcessFactory;

/**
 * Facade to purge the citizen workspace non reference data from the database
 */
public final class CitizenWorkspacePurgeNonReferencedDataProcessFactory
  extends CitizenWorkspacePurgeNonReferencedDataProcess {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenWorkspacePurgeNonReferencedDataProcessFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcess
    newInstance() {

    // Keyed on the interface class, so every caller shares one registered instance.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcess result =

    (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcess) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcess.class);

    // Builds a new instance only when nothing is registered yet for this interface.
    if (result == null) {
      // Uses the value useInstance returns, which may differ from the object just created here.
      result =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcess) ProcessFactory.useInstance(
          new CitizenWorkspacePurgeNonReferencedDataProcessFactory());
    }
    return result;
  }
}
