package norvora.citizenworkspace.entity.fact;

import norvora.citizenworkspace.entity.base.CWSessionToken;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class with custom method implementation for the Primary custom
 * extension of the Entity home class, CWSessionToken.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CWSessionTokenFactory extends CWSessionToken {

  // ___________________________________________________________________________
  /**
   * Singleton instance constructor.
   */
  private CWSessionTokenFactory() {
    // Empty constructor - provided to give the class private scope.
  }

  // ___________________________________________________________________________
  /**
   * Gets an instance of this extension class.
   *
   *@return An instance of this extension class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.entity.intf.CWSessionToken newInstance() {

	// Obtain an instance of the interface. If the result is null then
	// obtain default implementation.
	norvora.citizenworkspace.entity.intf.CWSessionToken result =
	  (norvora.citizenworkspace.entity.intf.CWSessionToken)
		ProcessFactory.getInstance(
		  norvora.citizenworkspace.entity.intf.CWSessionToken.class);
	// When ProcessFactory has no CWSessionToken implementation, this class is wrapped and used
	// instead. The private constructor means only this method can create it.
	if (result == null) {
	  result = (norvora.citizenworkspace.entity.intf.CWSessionToken)
		ProcessFactory.useInstance(new CWSessionTokenFactory());
	}
	// The caller sees only the intf interface and never knows which of the two paths produced the
	// object.
	return result;
  }

}
