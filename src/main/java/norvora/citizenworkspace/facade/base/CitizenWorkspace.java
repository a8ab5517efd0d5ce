package norvora.citizenworkspace.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Easy API that provides operations for the citizen workspace
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class CitizenWorkspace
implements norvora.citizenworkspace.facade.intf.CitizenWorkspace {

}
