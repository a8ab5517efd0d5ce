/*
 * Serves a stored image resource by its ID. The resource is read through ResourceAdmin, and its
 * content and name are returned only when the content type is PNG or JPEG. Every other outcome
 * becomes the HTTP 404 image-not-found error.
 */
package norvora.citizenworkspace.rest.facade.impl;

import norvora.citizenworkspace.rest.facade.struct.UAImage;
import norvora.citizenworkspace.rest.facade.struct.UAReadImageKey;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Implementation of the image web services API methods
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class ImageAPI extends
norvora.citizenworkspace.rest.facade.base.ImageAPI {

  /**
   * Injector, injects required members into this object.
   */
  public ImageAPI() {

    // Inject the Dependencies
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Both a missing record and an unsupported content type lead to the same 404 error, so a caller
   * cannot tell the two apart.
   */
  @Override
  public UAImage readImage(UAReadImageKey readImageSearchKey)
    throws AppException, InformationalException {

    UAImage uaImage = null;

    ResourceAdmin resourceAdmin = ResourceAdminFactory.newInstance();
    ResourceKey resourceKey = new ResourceKey();
    // The request's icon_id is used directly as the resource ID.
    resourceKey.resourceID = readImageSearchKey.icon_id;

    try {
      // The content type check uses exact, case-sensitive string equality against image/png,
      // image/jpg and image/jpeg. A value such as image/PNG is therefore rejected.
      ResourceFullDetails resourceDetails =   resourceAdmin.readResource(resourceKey);

      // check that the the record exists and check the requested image is of type png or jpg.
      if ((resourceDetails != null)
        && ((resourceDetails.contentType
          .equals("image/png"))
        || (resourceDetails.contentType
            .equals("image/jpg"))
        || (resourceDetails.contentType
            .equals("image/jpeg")))) {

        uaImage = new UAImage();

        uaImage.data = resourceDetails.content;
        uaImage.fileName = resourceDetails.name;
      }
      else {
        // create and throw an APPError
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_IMAGE_NOT_FOUND();
      }
    } catch (RecordNotFoundException e) {
      // A lookup that finds no record is turned into the same 404 error as an unsupported type.
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_IMAGE_NOT_FOUND();
    }

    // Every path that reaches this return has set uaImage, because each other path throws.
    return uaImage;
  }
}
