/*
 * Looks up a stored application resource by name and returns it as a REST resource only when it is
 * an image. Callers get null when nothing matches or when the match is not an image.
 */
package norvora.citizenworkspace.rest.facade.impl;

import norvora.citizenworkspace.rest.facade.struct.UAResource;
import norvora.citizenworkspace.rest.facade.struct.UAResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.fact.AppResourceFactory;
import norvora.util.internal.resources.intf.AppResource;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.ResourceName;
import norvora.util.type.ValueList;

/**
 *   Application Resource Service
 */
public class AppResourceAPI extends
  norvora.citizenworkspace.rest.facade.base.AppResourceAPI {

  private static final String IMAGE_GIF = "image/gif";

  private static final String IMAGE_PNG = "image/png";

  /**
   * Resources in this category count as images whatever their content type. This match is
   * case-sensitive, unlike the two content-type checks.
   */
  private static final String IMAGE_CATEGORY = "RS_IMG";

  /**
   * Get resource for specified name. If matching resource is not found or is
   * not of image type return null
   *
   * @param uaResourceName
   * @return
   * @throws InformationalException
   * @throws AppException
   */

  @Override
  public UAResource getImageResource(final UAResourceName uaResourceName)
    throws AppException, InformationalException {
    final AppResource appResource = AppResourceFactory.newInstance();
    final ResourceName rName = new ResourceName();
    rName.name = uaResourceName.resourceName;
    // Only the first of the returned details is examined, so when several resources share one name
    // the rest are ignored.
    final ValueList<NSResourceDetails> nslist = appResource.readByName(rName).dtls;
    if (nslist.size() > 0) {
      final NSResourceDetails apd = nslist.get(0);
      // Any one test is enough, e.g. category RS_IMG with type text/plain passes, and so does any
      // category with type IMAGE/PNG.
      if (apd.category.equals(IMAGE_CATEGORY)
        || apd.contentType.equalsIgnoreCase(IMAGE_PNG)
        || apd.contentType.equalsIgnoreCase(IMAGE_GIF)) {
        // The requested name, not a name read from the stored record, becomes the file name handed
        // back.
        final UAResource uaResource = new UAResource();
        uaResource.data = apd.content;
        uaResource.fileName = rName.name;
        uaResource.contentType = apd.contentType;
        return uaResource;
      }
    }
    return null;
  }

}
