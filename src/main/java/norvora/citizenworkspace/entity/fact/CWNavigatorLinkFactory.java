package norvora.citizenworkspace.entity.fact;

import norvora.citizenworkspace.entity.base.CWNavigatorLink;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class with custom method implementation for the Primary custom
 * extension of the Entity home class, CWNavigatorLink.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CWNavigatorLinkFactory extends CWNavigatorLink {

  // ___________________________________________________________________________
  /**
   * Singleton instance constructor.
   */
  private CWNavigatorLinkFactory() {
    // Empty constructor - provided to give the class private scope.
  }

  // ___________________________________________________________________________
  /**
   * Gets an instance of this extension class.
   *
   *@return An instance of this extension class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.entity.intf.CWNavigatorLink newInstance() {

    // Obtain an instance of the interface. If the result is null then
    // obtain default implementation.
    norvora.citizenworkspace.entity.intf.CWNavigatorLink result =
      (norvora.citizenworkspace.entity.intf.CWNavigatorLink)
        ProcessFactory.getInstance(
          norvora.citizenworkspace.entity.intf.CWNavigatorLink.class);
    // No implementation is registered for CWNavigatorLink, so this private factory is handed to
    // ProcessFactory to use as the default. Every caller goes through newInstance, because the
    // constructor is private.
    if (result == null) {
      result = (norvora.citizenworkspace.entity.intf.CWNavigatorLink)
        ProcessFactory.useInstance(new CWNavigatorLinkFactory());
    }
    // This is either the registered implementation or the wrapped default, and it is typed to the
    // intf interface rather than the base class.
    return result;
  }

}
