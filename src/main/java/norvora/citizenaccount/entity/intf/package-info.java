/**
 * Tags the entity interface package with the internal access level.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.citizenaccount.entity.intf;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
