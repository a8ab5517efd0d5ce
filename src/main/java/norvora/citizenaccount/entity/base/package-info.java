/**
 * Applies the internal access level to this entity base package.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.citizenaccount.entity.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
