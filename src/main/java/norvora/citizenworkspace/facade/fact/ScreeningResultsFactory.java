package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.ScreeningResults;
import norvora.util.internal.ProcessFactory;

/**
 * Final factory with a private constructor; ScreeningResults instances come only from newInstance.
 */
public final class ScreeningResultsFactory extends ScreeningResults {

  // ___________________________________________________________________________
  /** Constructor */
  private ScreeningResultsFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>ScreeningResults</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * ScreeningResults
   */
  public static norvora.citizenworkspace.facade.intf.ScreeningResults newInstance() {

    // Asks ProcessFactory for an instance registered against the ScreeningResults interface.
    norvora.citizenworkspace.facade.intf.ScreeningResults
      screeningresults =
        (norvora.citizenworkspace.facade.intf.ScreeningResults)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.ScreeningResults.class);

    // A null lookup falls back to an instance built from this factory.
    if (screeningresults == null) {
      // The object returned by useInstance, not the constructed one, is what callers receive.
      screeningresults =
        (norvora.citizenworkspace.facade.intf.ScreeningResults) ProcessFactory.useInstance(new ScreeningResultsFactory());
    }

    // Callers see only the intf interface.
    return screeningresults;
  }

}
