package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenScriptInfoPurgeBatchProcess;
import norvora.util.internal.ProcessFactory;

/**
 * Facade to purge the citizen script info from database
 */
public final class CitizenScriptInfoPurgeBatchProcessFactory
  extends CitizenScriptInfoPurgeBatchProcess {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenScriptInfoPurgeBatchProcessFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  public static
    norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcess
    newInstance() {

    // Keyed on the interface class, so every caller shares one registered instance.
    norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcess result =

    (norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcess) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcess.class);

    // Builds a new instance only when the lookup finds none.
    if (result == null) {
      // Uses the value useInstance returns, which may differ from the object just created.
      result =
        (norvora.citizenworkspace.facade.intf.CitizenScriptInfoPurgeBatchProcess) ProcessFactory.useInstance(
          new CitizenScriptInfoPurgeBatchProcessFactory());
    }
    return result;
  }
}
