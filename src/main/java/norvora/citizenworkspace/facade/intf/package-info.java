/**
 * Sets the restricted access level on this facade interface package as a whole.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
package norvora.citizenworkspace.facade.intf;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
