package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspaceResubmitFailedLifeEventProcessStream;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; newInstance is the only way to create the resubmit
 * failed life event stream.
 */
public final class CitizenWorkspaceResubmitFailedLifeEventProcessStreamFactory
  extends CitizenWorkspaceResubmitFailedLifeEventProcessStream {

  // ___________________________________________________________________________
  /** Constructor */
  private CitizenWorkspaceResubmitFailedLifeEventProcessStreamFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>CitizenWorkspaceResubmitFailedLifeEventProcessStream</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * CitizenWorkspaceResubmitFailedLifeEventProcessStream
   */
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream newInstance() {

    // Looks up a registered instance for the stream interface; the cast assumes it implements that
    // interface.
    norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream
      citizenworkspaceresubmitfailedlifeeventprocessstream =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream.class);

    // Null means nothing is registered for the interface, so this factory provides the fallback
    // instance.
    if (citizenworkspaceresubmitfailedlifeeventprocessstream == null) {
      // The value returned by useInstance replaces the new object, so ProcessFactory decides the
      // instance returned.
      citizenworkspaceresubmitfailedlifeeventprocessstream =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspaceResubmitFailedLifeEventProcessStream) ProcessFactory.useInstance(new CitizenWorkspaceResubmitFailedLifeEventProcessStreamFactory());
    }

    // The caller sees only the intf interface type.
    return citizenworkspaceresubmitfailedlifeeventprocessstream;
  }

}
