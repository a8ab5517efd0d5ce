package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeDataProcessStream;
import norvora.util.internal.ProcessFactory;

/**
 * Facade to purge historical data related to the citizen workspace using
 * supplied purgeBatchParameters.
 */
public final class CitizenWorkspacePurgeDataProcessStreamFactory
  extends CitizenWorkspacePurgeDataProcessStream {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenWorkspacePurgeDataProcessStreamFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream
    newInstance() {

    // Keyed on the interface class, so every caller shares one registered instance.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream result =

    (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream.class);

    // Builds a new instance only when nothing is registered yet for this interface.
    if (result == null) {
      // Uses the value useInstance returns, which may differ from the object just created.
      result =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeDataProcessStream) ProcessFactory.useInstance(
          new CitizenWorkspacePurgeDataProcessStreamFactory());
    }
    return result;
  }
}
