package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for organisations
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class OrganisationAPI implements
  norvora.citizenworkspace.rest.facade.intf.OrganisationAPI {}
