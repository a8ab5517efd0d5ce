package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for profile photo
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ProfilePhotoAPI implements
norvora.citizenworkspace.rest.facade.intf.ProfilePhotoAPI {}
