/**
 * Marks every class in this facade package with restricted access.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
package norvora.citizenworkspace.facade.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
