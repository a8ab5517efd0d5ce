package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; newInstance is the only entry point, and it returns
 * the stream process through its intf interface.
 */
public final class CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamFactory
  extends CitizenWorkspacePurgeNonReferencedMotivationsProcessStream {

  // ___________________________________________________________________________
  /** Constructor */
  private CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>CitizenWorkspacePurgeNonReferencedMotivationsProcessStream</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * CitizenWorkspacePurgeNonReferencedMotivationsProcessStream
   */
  public static norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream newInstance() {

    // Looks up an instance registered in ProcessFactory for the stream interface; the cast assumes
    // the registered object implements that interface.
    norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream
      citizenworkspacepurgenonreferencedmotivationsprocessstream =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream.class);

    // Null means nothing is registered yet for this interface, so this factory supplies the
    // fallback instance.
    if (citizenworkspacepurgenonreferencedmotivationsprocessstream == null) {
      // The object returned by useInstance is kept, not the one constructed here, so
      // ProcessFactory decides what the caller actually receives.
      citizenworkspacepurgenonreferencedmotivationsprocessstream =
        (norvora.citizenworkspace.facade.intf.CitizenWorkspacePurgeNonReferencedMotivationsProcessStream) ProcessFactory.useInstance(new CitizenWorkspacePurgeNonReferencedMotivationsProcessStreamFactory());
    }

    // The caller sees only the intf interface type, whichever path produced the object.
    return citizenworkspacepurgenonreferencedmotivationsprocessstream;
  }

}
