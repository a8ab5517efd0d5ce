/**
 * Tags the entity factory package with the internal access level.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.citizenaccount.entity.fact;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
