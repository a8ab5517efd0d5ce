package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for online category
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class OnlineCategoryAPI implements
  norvora.citizenworkspace.rest.facade.intf.OnlineCategoryAPI {}
