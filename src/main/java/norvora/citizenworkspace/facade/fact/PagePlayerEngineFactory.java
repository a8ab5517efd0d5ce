package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.PagePlayerEngine;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; PagePlayerEngine instances come only from newInstance.
 */
public final class PagePlayerEngineFactory extends PagePlayerEngine {

  // ___________________________________________________________________________
  /** Constructor */
  private PagePlayerEngineFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>PagePlayerEngine</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * PagePlayerEngine
   */
  public static norvora.citizenworkspace.facade.intf.PagePlayerEngine newInstance() {

    // Looks up any instance ProcessFactory holds for the PagePlayerEngine interface, cast to that
    // interface.
    norvora.citizenworkspace.facade.intf.PagePlayerEngine
      pageplayerengine =
        (norvora.citizenworkspace.facade.intf.PagePlayerEngine)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.PagePlayerEngine.class);

    // A null lookup falls back to an instance built from this factory.
    if (pageplayerengine == null) {
      // The value returned by useInstance replaces the new object, so ProcessFactory controls the
      // result.
      pageplayerengine =
        (norvora.citizenworkspace.facade.intf.PagePlayerEngine) ProcessFactory.useInstance(new PagePlayerEngineFactory());
    }

    // Callers see only the intf interface type.
    return pageplayerengine;
  }

}
