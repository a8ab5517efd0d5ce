package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeOldDataProcessStream;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; callers obtain the purge old data stream only through
 * newInstance.
 */
public final class CitizenWorkspacePurgeOldDataProcessStreamFactory
  extends CitizenWorkspacePurgeOldDataProcessStream {

  // ___________________________________________________________________________
  /** Constructor */
  private CitizenWorkspacePurgeOldDataProcessStreamFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>CitizenWorkspacePurgeOldDataProcessStream</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * CitizenWorkspacePurgeOldDataProcessStream
   */
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream newInstance() {

    // Looks up a registered instance for the stream interface; the cast assumes the registered
    // object implements it.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream
      citizenworkspacepurgeolddataprocessstream =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream.class);

    // With nothing registered for the interface, this factory provides the fallback object.
    if (citizenworkspacepurgeolddataprocessstream == null) {
      // The object returned by useInstance is what gets returned, not the one built here, so
      // ProcessFactory decides the instance.
      citizenworkspacepurgeolddataprocessstream =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeOldDataProcessStream) ProcessFactory.useInstance(new CitizenWorkspacePurgeOldDataProcessStreamFactory());
    }

    // Callers must depend only on the intf interface, never on a concrete class.
    return citizenworkspacepurgeolddataprocessstream;
  }

}
