/*
 * Declares an internal facade with one method. It takes no input, returns information about the
 * currently logged-in user, and may throw application or informational exceptions.
 */
package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAUserInformation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Marked as a facade, with internal access at both interface and method level.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface UAUserAPI {

  /**
   * Gets the information for the currently logged in user.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAUserInformation getUserInformation() throws AppException,
    InformationalException;

}
