package norvora.citizenworkspace.entity.fact;

import norvora.citizenworkspace.entity.base.CitizenScriptInfo;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class with custom method implementation for the Primary custom
 * extension of the Entity home class, CitizenScriptInfo.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenScriptInfoFactory extends CitizenScriptInfo {

  // ___________________________________________________________________________
  /**
   * Singleton instance constructor.
   */
  private CitizenScriptInfoFactory() {
    // Empty constructor - provided to give the class private scope.
  }

  // ___________________________________________________________________________
  /**
   * Gets an instance of this extension class.
   *
   *@return An instance of this extension class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.entity.intf.CitizenScriptInfo newInstance() {

	// Obtain an instance of the interface. If the result is null then
	// obtain default implementation.
	norvora.citizenworkspace.entity.intf.CitizenScriptInfo result =
	  (norvora.citizenworkspace.entity.intf.CitizenScriptInfo)
		ProcessFactory.getInstance(
		  norvora.citizenworkspace.entity.intf.CitizenScriptInfo.class);
	// A null lookup falls back to a fresh CitizenScriptInfoFactory wrapped by
	// ProcessFactory.useInstance. Only this method can construct it, since the constructor is
	// private.
	if (result == null) {
	  result = (norvora.citizenworkspace.entity.intf.CitizenScriptInfo)
		ProcessFactory.useInstance(new CitizenScriptInfoFactory());
	}
	// Callers get an object typed to the intf interface, whichever of the two branches supplied
	// it.
	return result;
  }

}
