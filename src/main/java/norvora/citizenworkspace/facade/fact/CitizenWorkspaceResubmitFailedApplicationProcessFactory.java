package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspaceResubmitFailedApplicationProcess;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; newInstance is the only way to obtain the resubmit
 * failed application process.
 */
public final class CitizenWorkspaceResubmitFailedApplicationProcessFactory
  extends CitizenWorkspaceResubmitFailedApplicationProcess {

  // ___________________________________________________________________________
  /** Constructor */
  private CitizenWorkspaceResubmitFailedApplicationProcessFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>CitizenWorkspaceResubmitFailedApplicationProcess</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * CitizenWorkspaceResubmitFailedApplicationProcess
   */
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcess newInstance() {

    // Asks ProcessFactory for an instance registered against this interface, cast to the intf
    // type.
    norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcess
      citizenworkspaceresubmitfailedapplicationprocess =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcess)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcess.class);

    // Null means nothing is registered for the interface, so a fallback is built from this factory
    // class.
    if (citizenworkspaceresubmitfailedapplicationprocess == null) {
      // Keeps the object returned by useInstance rather than the raw new object, so ProcessFactory
      // chooses the instance.
      citizenworkspaceresubmitfailedapplicationprocess =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcess) ProcessFactory.useInstance(new CitizenWorkspaceResubmitFailedApplicationProcessFactory());
    }

    // The caller gets the intf interface type, whichever branch produced the object.
    return citizenworkspaceresubmitfailedapplicationprocess;
  }

}
