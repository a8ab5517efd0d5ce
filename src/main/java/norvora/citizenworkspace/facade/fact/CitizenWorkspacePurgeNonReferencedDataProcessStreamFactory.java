package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeNonReferencedDataProcessStream;
import norvora.util.internal.ProcessFactory;

/**
 * Facade to purge the non referenced data for citizen workspace using supplied
 * purgeBatchParameters.
 */
public final class CitizenWorkspacePurgeNonReferencedDataProcessStreamFactory
  extends CitizenWorkspacePurgeNonReferencedDataProcessStream {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenWorkspacePurgeNonReferencedDataProcessStreamFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream
    newInstance() {

    // Keyed on the interface class, so every caller shares one registered instance.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream result =

    (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream.class);

    // Builds a new instance only when nothing is registered yet for this interface type.
    if (result == null) {
      // Uses the value useInstance returns, which may differ from the object just created here, so
      // callers must not assume a fresh instance.
      result =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedDataProcessStream) ProcessFactory.useInstance(
          new CitizenWorkspacePurgeNonReferencedDataProcessStreamFactory());
    }
    return result;
  }
}
