package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.rest.facade.struct.UAProfilePhoto;
import norvora.citizenworkspace.rest.facade.struct.UAReadProfilePhotoKey;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.core.fact.ConcernRoleImageFactory;
import norvora.core.intf.ConcernRoleImage;
import norvora.core.struct.ConcernRoleImageDtls;
import norvora.core.struct.ConcernRoleImageKey;
import norvora.core.struct.ConcernRoleImageKeyList;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public class ProfilePhotoAPI
  extends norvora.citizenworkspace.rest.facade.base.ProfilePhotoAPI {
  
  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;
  
  public ProfilePhotoAPI() {
    super();
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * This method is used to read the profile photo of the logged in user. If a
   * stored photo does not match the requested image identifier, an exception
   * is thrown, so only one profile photo is shown.
   * 
   * @param profilePhotoKey the identifier of the requested image
   * @return UAProfilePhoto the profile photo representation object
   */
  @Override
  public UAProfilePhoto
    readProfilePhoto(final UAReadProfilePhotoKey profilePhotoKey)
      throws AppException, InformationalException {
    
    final UAProfilePhoto profilePhoto = new UAProfilePhoto();
    
    final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();
    
    final ConcernRoleImage concernRoleImageObj =
      ConcernRoleImageFactory.newInstance();
    
    final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
    concernRoleKey.concernRoleID =
      (Long) citizenWorkspaceAccountInfo.getConcernRole().getID();
    
    // search for the profile photo for the logged in user
    final ConcernRoleImageKeyList concernRoleImageKeyList =
      concernRoleImageObj.searchImagesByConcernRoleID(concernRoleKey);
    
    // Only the first image in the list is ever compared. A match returns it, and any other id
    // throws 404, so an id that matches a later image is still rejected.
    for (final ConcernRoleImageKey imageKey : concernRoleImageKeyList.dtls) {
      if (imageKey.concernRoleImageID == profilePhotoKey.image_id) {
        ConcernRoleImageDtls concernRoleImageDtls =
          concernRoleImageObj.read(imageKey);
        // The file name is derived from the concern role id. For example, role 101 yields "101".
        profilePhoto.data = concernRoleImageDtls.imageBlob;
        
        // We are then using the Concern Role Id for the filename
        // as we are not storing the filename in Concern Role Photo tables
        profilePhoto.fileName =
          String.valueOf(concernRoleImageDtls.concernRoleID);
        return profilePhoto;
      } else {
        // If input identifier and Id's from stored photos don't match then
        // error, only the profile photo is shown
        throw RESTAPIERRORMESSAGESExceptionCreator
          .HTTP_404_PROFILE_PHOTO_NOT_FOUND();
      }
    }
    
    // Reached only when the user has no stored images. The photo is then returned with data and
    // file name unset.
    return profilePhoto;
  }
  
}
