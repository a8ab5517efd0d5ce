/**
 * Gives the facade base package a restricted access level.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
package norvora.citizenworkspace.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
