/*
 * Produces the intf ImageAPI. An object ProcessFactory returns for that interface class is used as
 * is. Otherwise the method creates this impl ImageAPI subclass and hands it to
 * ProcessFactory.useInstance.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.ImageAPI;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory for the APIs for images
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ImageAPIFactory extends ImageAPI {

  private ImageAPIFactory() {

  }

  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.rest.facade.intf.ImageAPI  newInstance() {

    norvora.citizenworkspace.rest.facade.intf.ImageAPI result = (norvora.citizenworkspace.rest.facade.intf.ImageAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.ImageAPI.class);

    // Construction happens only here, after a null lookup; the private constructor blocks any
    // other path.
    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.ImageAPI)ProcessFactory.useInstance(new ImageAPIFactory());
    }

    return result;
  }
}
