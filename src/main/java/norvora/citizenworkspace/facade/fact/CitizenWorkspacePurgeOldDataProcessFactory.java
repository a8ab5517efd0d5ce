package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeOldDataProcess;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory whose private constructor leaves newInstance as the only source of the purge old
 * data process.
 */
public final class CitizenWorkspacePurgeOldDataProcessFactory
  extends CitizenWorkspacePurgeOldDataProcess {

  // ___________________________________________________________________________
  /** Constructor */
  private CitizenWorkspacePurgeOldDataProcessFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>CitizenWorkspacePurgeOldDataProcess</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * CitizenWorkspacePurgeOldDataProcess
   */
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcess newInstance() {

    // Looks up any instance ProcessFactory already holds for this interface; the cast requires it
    // to implement the interface.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcess
      citizenworkspacepurgeolddataprocess =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcess)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcess.class);

    // A null lookup falls back to building an instance from this factory class.
    if (citizenworkspacepurgeolddataprocess == null) {
      // The value returned by useInstance replaces the new object, so ProcessFactory controls the
      // final instance.
      citizenworkspacepurgeolddataprocess =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcess) ProcessFactory.useInstance(new CitizenWorkspacePurgeOldDataProcessFactory());
    }

    // The caller sees only the intf interface type.
    return citizenworkspacepurgeolddataprocess;
  }

}
