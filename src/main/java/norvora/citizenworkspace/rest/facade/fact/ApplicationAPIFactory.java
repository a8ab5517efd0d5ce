/*
 * Returns the intf ApplicationAPI for callers. An object that ProcessFactory already holds for the
 * interface class is used first. Otherwise a new ApplicationAPIFactory, which inherits its
 * behaviour from impl ApplicationAPI, goes through ProcessFactory.useInstance.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.ApplicationAPI;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory for the APIs for application
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ApplicationAPIFactory extends ApplicationAPI {

  private ApplicationAPIFactory() {

  }

  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.rest.facade.intf.ApplicationAPI  newInstance() {

    // The interface type is written fully qualified because the imported simple name
    // ApplicationAPI here means the impl class.
    norvora.citizenworkspace.rest.facade.intf.ApplicationAPI result = (norvora.citizenworkspace.rest.facade.intf.ApplicationAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.ApplicationAPI.class);

    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.ApplicationAPI)ProcessFactory.useInstance(new ApplicationAPIFactory());
    }

    return result;
  }
}
