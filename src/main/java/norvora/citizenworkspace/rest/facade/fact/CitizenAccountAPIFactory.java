/*
 * Gives callers the intf CitizenAccountAPI. newInstance takes whatever ProcessFactory holds under
 * that interface class. When that is null, it constructs this impl CitizenAccountAPI subclass and
 * routes it through ProcessFactory.useInstance.
 */
package norvora.citizenworkspace.rest.facade.fact;

import norvora.citizenworkspace.rest.facade.impl.CitizenAccountAPI;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory for the APIs for account creation and CRUD operation on a
 * citizen account
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenAccountAPIFactory extends CitizenAccountAPI {

  private CitizenAccountAPIFactory() {

  }

  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.rest.facade.intf.CitizenAccountAPI  newInstance() {

    norvora.citizenworkspace.rest.facade.intf.CitizenAccountAPI result = (norvora.citizenworkspace.rest.facade.intf.CitizenAccountAPI)ProcessFactory.getInstance(norvora.citizenworkspace.rest.facade.intf.CitizenAccountAPI.class);

    // The new instance is created only on this null path, so an object ProcessFactory already
    // holds takes precedence.
    if (result == null) {
      result = (norvora.citizenworkspace.rest.facade.intf.CitizenAccountAPI)ProcessFactory.useInstance(new CitizenAccountAPIFactory());
    }

    return result;
  }
}
