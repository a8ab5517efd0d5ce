package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspace;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Easy API that provides operations for the citizen workspace
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public final class CitizenWorkspaceFactory extends CitizenWorkspace {

  /**
   * Private so that instances come only from newInstance.
   */
  private CitizenWorkspaceFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspace
  newInstance() {

    // Looks up by the interface class, so all callers share one registered instance.
    norvora.citizenworkspace.facade.intf.CitizenWorkspace result =

    (norvora.citizenworkspace.facade.intf.CitizenWorkspace) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenWorkspace.class);

    // A new instance is made only when none is registered.
    if (result == null) {
      // Keeps whatever useInstance returns rather than the object just built.
      result = (norvora.citizenworkspace.facade.intf.CitizenWorkspace) ProcessFactory.useInstance(
        new CitizenWorkspaceFactory());
    }
    return result;
  }
}
