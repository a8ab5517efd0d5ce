package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.Triage;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; Triage instances come only from newInstance.
 */
public final class TriageFactory extends Triage {

  // ___________________________________________________________________________
  /** Constructor */
  private TriageFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>Triage</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * Triage
   */
  public static norvora.citizenworkspace.facade.intf.Triage newInstance() {

    // Looks up any instance registered in ProcessFactory for the Triage interface.
    norvora.citizenworkspace.facade.intf.Triage
      triage =
        (norvora.citizenworkspace.facade.intf.Triage)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.Triage.class);

    // A null lookup falls back to this factory's own instance.
    if (triage == null) {
      // Keeps what useInstance returns rather than the raw new object.
      triage =
        (norvora.citizenworkspace.facade.intf.Triage) ProcessFactory.useInstance(new TriageFactory());
    }

    // Callers depend only on the intf interface.
    return triage;
  }

}
