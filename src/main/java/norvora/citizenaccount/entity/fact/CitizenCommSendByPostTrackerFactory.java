package norvora.citizenaccount.entity.fact;

import norvora.citizenaccount.entity.base.CitizenCommSendByPostTracker;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory for the CitizenCommSendByPostTracker entity class which must
 * be instantiated using this factory class.
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenCommSendByPostTrackerFactory extends
  CitizenCommSendByPostTracker {

  /**
   * Constructor to prevent instantiation of this class except in controlled
   * circumstances
   * 
   */
  private CitizenCommSendByPostTrackerFactory() {

  }

  /**
   * Returns an instance of the CitizenCommSendByPostTracker
   * interface for use by clients.
   * 
   * @return The interface through which clients call the methods
   *         exposed by this class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.citizenaccount.entity.intf.CitizenCommSendByPostTracker newInstance() {

    // lazy initialization
    norvora.citizenaccount.entity.intf.CitizenCommSendByPostTracker result =
      (norvora.citizenaccount.entity.intf.CitizenCommSendByPostTracker) ProcessFactory.getInstance(norvora.citizenaccount.entity.intf.CitizenCommSendByPostTracker.class);


    // A registered replacement from ProcessFactory takes precedence, so this factory's own
    // instance is only created when none is registered.
    if (result == null) {

      // The instance passed to useInstance is not returned directly; whatever useInstance returns
      // is used.
      result =
        (norvora.citizenaccount.entity.intf.CitizenCommSendByPostTracker) ProcessFactory.useInstance(new CitizenCommSendByPostTrackerFactory());
    }
    // The cast means a registered object must implement the entity interface, or a
    // ClassCastException is thrown here.
    return result;

  }
}
