package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for universal access PDF form
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class UAPDFFormAPI implements
  norvora.citizenworkspace.rest.facade.intf.UAPDFFormAPI {}
