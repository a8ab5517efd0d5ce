package norvora.citizenworkspace.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Citizen Life Events easy API implementation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class CitizenLifeEvents
implements norvora.citizenworkspace.facade.intf.CitizenLifeEvents {

}
