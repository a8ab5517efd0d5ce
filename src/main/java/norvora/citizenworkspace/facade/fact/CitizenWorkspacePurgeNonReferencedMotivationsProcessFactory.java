package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeNonReferencedMotivationsProcess;
import norvora.util.internal.ProcessFactory;

/**
 * Factory subclass of the implementation class; it is final and its constructor is private, so
 * newInstance is the only way callers obtain the process.
 */
public final class CitizenWorkspacePurgeNonReferencedMotivationsProcessFactory
  extends CitizenWorkspacePurgeNonReferencedMotivationsProcess {

  // ___________________________________________________________________________
  /** Constructor */
  private CitizenWorkspacePurgeNonReferencedMotivationsProcessFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>CitizenWorkspacePurgeNonReferencedMotivationsProcess</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * CitizenWorkspacePurgeNonReferencedMotivationsProcess
   */
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcess newInstance() {

    // Asks ProcessFactory for an instance already registered against the intf interface; the
    // result is cast to that interface, so whatever is registered must implement it.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcess
      citizenworkspacepurgenonreferencedmotivationsprocess =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcess)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcess.class);

    // A null result means no instance is registered yet for this interface, so one is built from
    // this factory class instead.
    if (citizenworkspacepurgenonreferencedmotivationsprocess == null) {
      // The new factory object is handed to ProcessFactory.useInstance and its return value is
      // used rather than the raw object, so callers get whatever ProcessFactory supplies for it.
      citizenworkspacepurgenonreferencedmotivationsprocess =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcess) ProcessFactory.useInstance(new CitizenWorkspacePurgeNonReferencedMotivationsProcessFactory());
    }

    // Callers must code against the intf interface and not assume which concrete class they
    // receive.
    return citizenworkspacepurgenonreferencedmotivationsprocess;
  }

}
