package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for Universal access Activity obejct.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class UAActivityAPI implements
  norvora.citizenworkspace.rest.facade.intf.UAActivityAPI {}
