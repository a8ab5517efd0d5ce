package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.LocalOfficeSearch;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Marked internal by the AccessLevel annotation, as is newInstance; the private constructor leaves
 * newInstance as the only source of instances.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class LocalOfficeSearchFactory extends LocalOfficeSearch {

  // ___________________________________________________________________________
  /** Constructor */
  private LocalOfficeSearchFactory() {

  }

  // ___________________________________________________________________________
  /**
   * This returns either a delegate or an implementation of this class depending
   * on what
   * <code>@extends</code> tags have been defined for
   * <code>LocalOfficeSearch</code>. The
   * client will not have to
   * recompile if these extensions are remove or new ones added.
   *
   * This method may return a reference to a singleton instance, otherwise a new
   * instance is created for each call so references to such instances within
   * implementation classes should not be supported.
   *
   * @return an instance of norvora.citizenworkspace.facade.intf.
   * LocalOfficeSearch
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.facade.intf.LocalOfficeSearch newInstance() {

    // Looks up any instance registered with ProcessFactory for LocalOfficeSearch; the cast
    // requires it to implement the interface.
    norvora.citizenworkspace.facade.intf.LocalOfficeSearch
      localofficesearch =
        (norvora.citizenworkspace.facade.intf.LocalOfficeSearch)

        ProcessFactory
          .getInstance(norvora.citizenworkspace.facade.intf.LocalOfficeSearch.class);

    // A null lookup falls back to an instance built from this factory class.
    if (localofficesearch == null) {
      // Keeps the object returned by useInstance, so ProcessFactory decides which instance is
      // returned.
      localofficesearch =
        (norvora.citizenworkspace.facade.intf.LocalOfficeSearch) ProcessFactory.useInstance(new LocalOfficeSearchFactory());
    }

    // Callers use only the intf interface.
    return localofficesearch;
  }

}
