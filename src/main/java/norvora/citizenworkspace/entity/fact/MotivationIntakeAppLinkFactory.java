package norvora.citizenworkspace.entity.fact;

import norvora.citizenworkspace.entity.base.MotivationIntakeAppLink;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class with custom method implementation for the Primary custom
 * extension of the Entity home class, MotivationIntakeAppLink.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationIntakeAppLinkFactory extends
  MotivationIntakeAppLink {

  // ___________________________________________________________________________
  /**
   * Singleton instance constructor.
   */
  private MotivationIntakeAppLinkFactory() {
    // Empty constructor - provided to give the class private scope.
  }

  // ___________________________________________________________________________
  /**
   * Gets an instance of this extension class.
   *
   *@return An instance of this extension class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.entity.intf.MotivationIntakeAppLink newInstance() {
	
	// Obtain an instance of the interface. If the result is null then 
	// obtain default implementation.
	norvora.citizenworkspace.entity.intf.MotivationIntakeAppLink result =
      (norvora.citizenworkspace.entity.intf.MotivationIntakeAppLink)
        ProcessFactory.getInstance(
          norvora.citizenworkspace.entity.intf.MotivationIntakeAppLink.class);
    // If no MotivationIntakeAppLink is registered, this factory is wrapped by
    // ProcessFactory.useInstance as the default. It cannot be built anywhere else, because its
    // constructor is private.
    if (result == null) {
      result = (norvora.citizenworkspace.entity.intf.MotivationIntakeAppLink)
        ProcessFactory.useInstance(new MotivationIntakeAppLinkFactory());
    }
    // The value is typed to the intf interface whether it is the registered implementation or the
    // default.
    return result;
  }

}
