package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAImage;
import norvora.citizenworkspace.rest.facade.struct.UAReadImageKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This interface is used to read in images.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ImageAPI {

  /**
   * <p>
   * Reads an image.
   * </p>
   *
   * @param key
   *          the identifier of an image.
   * @return the image.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAImage readImage(UAReadImageKey key) throws AppException,
    InformationalException;

}
