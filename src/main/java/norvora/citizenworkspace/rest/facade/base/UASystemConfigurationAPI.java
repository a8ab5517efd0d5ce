package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs to access System configuration
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class UASystemConfigurationAPI implements
  norvora.citizenworkspace.rest.facade.intf.UASystemConfigurationAPI {}
