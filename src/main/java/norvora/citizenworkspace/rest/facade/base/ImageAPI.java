package norvora.citizenworkspace.rest.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface defines APIs for images
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ImageAPI implements
  norvora.citizenworkspace.rest.facade.intf.ImageAPI {}
