package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for webapp resource
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class AppResourceAPI implements
  norvora.citizenworkspace.rest.facade.intf.AppResourceAPI {}
