package norvora.citizenworkspace.entity.fact;

import norvora.citizenworkspace.entity.base.MotivationResult;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class with custom method implementation for the Primary custom
 * extension of the Entity home class, MotivationResult.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationResultFactory extends MotivationResult {

  // ___________________________________________________________________________
  /**
   * Singleton instance constructor.
   */
  private MotivationResultFactory() {
    // Empty constructor - provided to give the class private scope.
  }

  // ___________________________________________________________________________
  /**
   * Gets an instance of this extension class.
   *
   *@return An instance of this extension class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.entity.intf.MotivationResult newInstance() {
	
	// Obtain an instance of the interface. If the result is null then 
	// obtain default implementation.
	norvora.citizenworkspace.entity.intf.MotivationResult result =
      (norvora.citizenworkspace.entity.intf.MotivationResult)
        ProcessFactory.getInstance(
          norvora.citizenworkspace.entity.intf.MotivationResult.class);
    // A null lookup means the MotivationResult default is used, wrapped through useInstance. The
    // private constructor limits creation to this method.
    if (result == null) {
      result = (norvora.citizenworkspace.entity.intf.MotivationResult)
        ProcessFactory.useInstance(new MotivationResultFactory());
    }
    // The caller receives the intf interface type from either branch.
    return result;
  }

}
