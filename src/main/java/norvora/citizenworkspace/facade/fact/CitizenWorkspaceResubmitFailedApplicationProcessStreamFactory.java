package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspaceResubmitFailedApplicationProcessStream;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory whose private constructor leaves newInstance as the only way to create the
 * resubmit failed application stream.
 */
public final class CitizenWorkspaceResubmitFailedApplicationProcessStreamFactory
  extends CitizenWorkspaceResubmitFailedApplicationProcessStream {

  // ___________________________________________________________________________
  /** Constructor */
  private CitizenWorkspaceResubmitFailedApplicationProcessStreamFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>CitizenWorkspaceResubmitFailedApplicationProcessStream</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * CitizenWorkspaceResubmitFailedApplicationProcessStream
   */
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream newInstance() {

    // Looks up a registered instance for the stream interface; the cast requires it to implement
    // that interface.
    norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream
      citizenworkspaceresubmitfailedapplicationprocessstream =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream.class);

    // A null lookup means nothing is registered for the interface, so this factory supplies the
    // instance.
    if (citizenworkspaceresubmitfailedapplicationprocessstream == null) {
      // The value returned by useInstance replaces the constructed object, so ProcessFactory
      // decides what callers receive.
      citizenworkspaceresubmitfailedapplicationprocessstream =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedApplicationProcessStream) ProcessFactory.useInstance(new CitizenWorkspaceResubmitFailedApplicationProcessStreamFactory());
    }

    // Callers must depend only on the intf interface type.
    return citizenworkspaceresubmitfailedapplicationprocessstream;
  }

}
