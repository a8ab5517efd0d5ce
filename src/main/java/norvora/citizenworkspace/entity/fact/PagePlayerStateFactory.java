package norvora.citizenworkspace.entity.fact;

import norvora.citizenworkspace.entity.base.PagePlayerState;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class with custom method implementation for the Primary custom
 * extension of the Entity home class, PagePlayerState.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class PagePlayerStateFactory extends PagePlayerState {

  // ___________________________________________________________________________
  /**
   * Singleton instance constructor.
   */
  private PagePlayerStateFactory() {
    // Empty constructor - provided to give the class private scope.
  }

  // ___________________________________________________________________________
  /**
   * Gets an instance of this extension class.
   *
   *@return An instance of this extension class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.entity.intf.PagePlayerState newInstance() {

	// Obtain an instance of the interface. If the result is null then
	// obtain default implementation.
	norvora.citizenworkspace.entity.intf.PagePlayerState result =
	  (norvora.citizenworkspace.entity.intf.PagePlayerState)
		ProcessFactory.getInstance(
		  norvora.citizenworkspace.entity.intf.PagePlayerState.class);
	// When ProcessFactory has no PagePlayerState, the private default factory is wrapped and
	// returned. This method is the only way to construct it.
	if (result == null) {
	  result = (norvora.citizenworkspace.entity.intf.PagePlayerState)
		ProcessFactory.useInstance(new PagePlayerStateFactory());
	}
	// The object returned has the intf interface type, whichever path provided it.
	return result;
  }

}
