package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspaceResubmitFailedLifeEventProcess;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; the resubmit failed life event process can only be
 * obtained through newInstance.
 */
public final class CitizenWorkspaceResubmitFailedLifeEventProcessFactory
  extends CitizenWorkspaceResubmitFailedLifeEventProcess {

  // ___________________________________________________________________________
  /** Constructor */
  private CitizenWorkspaceResubmitFailedLifeEventProcessFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>CitizenWorkspaceResubmitFailedLifeEventProcess</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * CitizenWorkspaceResubmitFailedLifeEventProcess
   */
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess newInstance() {

    // Looks up an instance registered in ProcessFactory for this interface, cast to the intf type.
    norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess
      citizenworkspaceresubmitfailedlifeeventprocess =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess.class);

    // With nothing registered for the interface, the fallback is an instance built from this
    // factory class.
    if (citizenworkspaceresubmitfailedlifeeventprocess == null) {
      // The object returned by useInstance is what callers get, not the one constructed here.
      citizenworkspaceresubmitfailedlifeeventprocess =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcess) ProcessFactory.useInstance(new CitizenWorkspaceResubmitFailedLifeEventProcessFactory());
    }

    // Callers should rely only on the intf interface, not on which concrete class was produced.
    return citizenworkspaceresubmitfailedlifeeventprocess;
  }

}
