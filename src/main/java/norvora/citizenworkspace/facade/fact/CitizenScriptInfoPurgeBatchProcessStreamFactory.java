package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenScriptInfoPurgeBatchProcessStream;
import norvora.util.internal.ProcessFactory;

/**
 * Facade to purge the citizen script information using supplied
 * purgeBatchParameters.
 */
public final class CitizenScriptInfoPurgeBatchProcessStreamFactory
  extends CitizenScriptInfoPurgeBatchProcessStream {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenScriptInfoPurgeBatchProcessStreamFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static
    norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream
    newInstance() {

    // Keyed on the interface class, so every caller shares one registered instance.
    norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream result =

    (norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream.class);

    // Builds a new instance only when nothing is registered yet for this interface.
    if (result == null) {
      // Uses the value useInstance returns, which may differ from the object just created.
      result =
        (norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcessStream) ProcessFactory.useInstance(
          new CitizenScriptInfoPurgeBatchProcessStreamFactory());
    }
    return result;
  }
}
