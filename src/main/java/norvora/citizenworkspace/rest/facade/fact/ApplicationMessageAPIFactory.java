/*
 * Hands out the intf ApplicationMessageAPI. newInstance checks ProcessFactory for an object under
 * that interface class first. Only if that is absent does it create this impl subclass and
 * register it through ProcessFactory.useInstance.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.ApplicationMessageAPI;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory for the APIs for application messages
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ApplicationMessageAPIFactory extends ApplicationMessageAPI {

  private ApplicationMessageAPIFactory() {

  }

  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.rest.facade.intf.ApplicationMessageAPI  newInstance() {

    norvora.citizenworkspace.rest.facade.intf.ApplicationMessageAPI result = (norvora.citizenworkspace.rest.facade.intf.ApplicationMessageAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.ApplicationMessageAPI.class);

    // Null from the lookup is the only case that builds a new object. Even then the method returns
    // useInstance's result, not the new factory directly.
    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.ApplicationMessageAPI)ProcessFactory.useInstance(new ApplicationMessageAPIFactory());
    }

    return result;
  }
}
