package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This API provides methods to query Universal Access (UA) user information
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class UAUserAPI implements
  norvora.citizenworkspace.rest.facade.intf.UAUserAPI {}
