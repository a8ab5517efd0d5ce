package norvora.citizenworkspace.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Citizen Workspace offices based on the geographic data.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class LocalOfficeSearch
implements norvora.citizenworkspace.facade.intf.LocalOfficeSearch {

}
