package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for application
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ApplicationAPI implements
  norvora.citizenworkspace.rest.facade.intf.ApplicationAPI {}
