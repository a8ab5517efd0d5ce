/*
 * Supplies the intf AppResourceAPI object. newInstance first asks ProcessFactory for an object
 * kept under that interface class. Only when that lookup gives null does it build this factory, a
 * subclass of impl AppResourceAPI, and pass it to ProcessFactory.useInstance.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.AppResourceAPI;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory for the APIs for webapp resource
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class AppResourceAPIFactory extends AppResourceAPI {

  /**
   * Private, so newInstance is the only code that can create this class; it does so only on the
   * fallback path.
   */
  private AppResourceAPIFactory() {

  }

  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.rest.facade.intf.AppResourceAPI  newInstance() {

    norvora.citizenworkspace.rest.facade.intf.AppResourceAPI result = (norvora.citizenworkspace.rest.facade.intf.AppResourceAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.AppResourceAPI.class);

    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.AppResourceAPI)ProcessFactory.useInstance(new AppResourceAPIFactory());
    }

    return result;
  }
}
