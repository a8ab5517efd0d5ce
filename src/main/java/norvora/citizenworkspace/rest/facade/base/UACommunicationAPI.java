package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for Universal Access Communications
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class UACommunicationAPI implements
  norvora.citizenworkspace.rest.facade.intf.UACommunicationAPI {}
