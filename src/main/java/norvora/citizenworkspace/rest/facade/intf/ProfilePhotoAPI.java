package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAProfilePhoto;
import norvora.citizenworkspace.rest.facade.struct.UAReadProfilePhotoKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This interface enables the retrieval of the profile photo of an authenticated
 * user.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ProfilePhotoAPI {

  /**
   * This method provides the details of a user's profile photo.
   *
   * @param key
   *            The information about a specific client to read
   * @return the profile photo details.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAProfilePhoto readProfilePhoto(UAReadProfilePhotoKey key)
      throws AppException, InformationalException;

}
