package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for universal access public messages
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class UAPublicMessageAPI implements
  norvora.citizenworkspace.rest.facade.intf.UAPublicMessageAPI {}
