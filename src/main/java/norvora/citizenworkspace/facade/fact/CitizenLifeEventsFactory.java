/*
 * Gives callers a CitizenLifeEvents facade that ProcessFactory holds under its interface class,
 * constructing this impl subclass only when the lookup comes back null. The class and its method
 * are both marked for internal access.
 */
package norvora.citizenworkspace.facade.fact;

import norvora.citizenworkspace.facade.impl.CitizenLifeEvents;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Citizen Life Events easy API implementation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenLifeEventsFactory extends CitizenLifeEvents {

  /**
   * Private, so newInstance is the only way to create one.
   */
  private CitizenLifeEventsFactory() {

  }

  // Returns the registered instance, registering a new one if there is none.
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenworkspace.facade.intf.CitizenLifeEvents
  newInstance() {

    norvora.citizenworkspace.facade.intf.CitizenLifeEvents result =

    (norvora.citizenworkspace.facade.intf.CitizenLifeEvents) ProcessFactory.getInstance(
      norvora.citizenworkspace.facade.intf.CitizenLifeEvents.class);

    if (result == null) {
      // The cast result of useInstance is returned, not the constructed object.
      result = (norvora.citizenworkspace.facade.intf.CitizenLifeEvents) ProcessFactory.useInstance(
        new CitizenLifeEventsFactory());
    }
    return result;
  }
}
