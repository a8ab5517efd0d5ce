package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for operation on a local office
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class LocalOfficeAPI implements
  norvora.citizenworkspace.rest.facade.intf.LocalOfficeAPI {}
