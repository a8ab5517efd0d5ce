package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.Motivation;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; Motivation instances come only from newInstance.
 */
public final class MotivationFactory extends Motivation {

  // ___________________________________________________________________________
  /** Constructor */
  private MotivationFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>Motivation</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * Motivation
   */
  public static norvora.citizenworkspace.facade.intf.Motivation newInstance() {

    // Asks ProcessFactory for an instance registered against the Motivation interface.
    norvora.citizenworkspace.facade.intf.Motivation
      motivation =
        (norvora.citizenworkspace.facade.intf.Motivation)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.Motivation.class);

    // A null lookup falls back to an instance built from this factory.
    if (motivation == null) {
      // The object returned by useInstance, not the constructed one, is what callers get.
      motivation =
        (norvora.citizenworkspace.facade.intf.Motivation) ProcessFactory.useInstance(new MotivationFactory());
    }

    // Callers depend only on the intf interface.
    return motivation;
  }

}
