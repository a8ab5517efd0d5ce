package norvora.citizenworkspace.entity.fact;

import norvora.citizenworkspace.entity.base.LifeEventCW;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class with custom method implementation for the Primary custom
 * extension of the Entity home class, LifeEventCW.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class LifeEventCWFactory extends LifeEventCW {

  // ___________________________________________________________________________
  /**
   * Singleton instance constructor.
   */
  private LifeEventCWFactory() {
    // Empty constructor - provided to give the class private scope.
  }

  // ___________________________________________________________________________
  /**
   * Gets an instance of this extension class.
   *
   *@return An instance of this extension class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.entity.intf.LifeEventCW newInstance() {

	// Obtain an instance of the interface. If the result is null then
	// obtain default implementation.
	norvora.citizenworkspace.entity.intf.LifeEventCW result =
	  (norvora.citizenworkspace.entity.intf.LifeEventCW)
		ProcessFactory.getInstance(
		  norvora.citizenworkspace.entity.intf.LifeEventCW.class);
	// ProcessFactory returned no LifeEventCW, so the default factory is registered through
	// useInstance. Because the constructor is private, this is the only place it is built.
	if (result == null) {
	  result = (norvora.citizenworkspace.entity.intf.LifeEventCW)
		ProcessFactory.useInstance(new LifeEventCWFactory());
	}
	// The result has the intf interface type whether it came from the lookup or from the fallback.
	return result;
  }

}
