package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for application messages
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ApplicationMessageAPI implements
norvora.citizenworkspace.rest.facade.intf.ApplicationMessageAPI {}
