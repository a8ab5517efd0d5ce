package norvora.citizenworkspace.entity.fact;

import norvora.citizenworkspace.entity.base.Motivation;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class with custom method implementation for the Primary custom
 * extension of the Entity home class, Motivation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationFactory extends Motivation {

  // ___________________________________________________________________________
  /**
   * Singleton instance constructor.
   */
  private MotivationFactory() {
    // Empty constructor - provided to give the class private scope.
  }

  // ___________________________________________________________________________
  /**
   * Gets an instance of this extension class.
   *
   *@return An instance of this extension class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.entity.intf.Motivation newInstance() {
	
	// Obtain an instance of the interface. If the result is null then 
	// obtain default implementation.
	norvora.citizenworkspace.entity.intf.Motivation result =
      (norvora.citizenworkspace.entity.intf.Motivation)
        ProcessFactory.getInstance(
          norvora.citizenworkspace.entity.intf.Motivation.class);
    // No Motivation implementation was found, so the wrapped default is used. The private
    // constructor keeps this the only point where that default is created.
    if (result == null) {
      result = (norvora.citizenworkspace.entity.intf.Motivation)
        ProcessFactory.useInstance(new MotivationFactory());
    }
    // Callers depend only on the intf interface, not on the factory class that may stand behind
    // it.
    return result;
  }

}
