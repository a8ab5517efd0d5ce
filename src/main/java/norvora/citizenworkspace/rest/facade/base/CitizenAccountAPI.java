package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for account creation and CRUD operation on a
 * citizen account
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class CitizenAccountAPI implements
  norvora.citizenworkspace.rest.facade.intf.CitizenAccountAPI {}
