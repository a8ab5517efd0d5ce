package norvora.citizenaccount.facade.fact;

import norvora.citizenaccount.facade.impl.CitizenAccount;
import norvora.util.internal.ProcessFactory;

/**
 * Factory for the citizen account facade, which must be instantiated using
 * this factory class.
 *
 */
public final class CitizenAccountFactory extends CitizenAccount {

  /**
   * Constructor for the class.
   */
  private CitizenAccountFactory() {

  }

  /**
   * Returns an instance of the CitizenAccount interface for use by clients.
   *
   * @return The interface through which clients call the methods exposed by
   * this class.
   */
  public static norvora.citizenaccount.facade.intf.CitizenAccount
    newInstance() {

    // lazy initialization
    norvora.citizenaccount.facade.intf.CitizenAccount result =
      (norvora.citizenaccount.facade.intf.CitizenAccount) ProcessFactory.getInstance(
        norvora.citizenaccount.facade.intf.CitizenAccount.class);

    // A null result means no instance is registered, so this factory becomes the instance.
    if (result == null) {

      // The result of useInstance is returned, which may differ from the new factory object.
      result = (norvora.citizenaccount.facade.intf.CitizenAccount) ProcessFactory.useInstance(
        new CitizenAccountFactory());
    }
    // Callers always get the facade interface, never the factory type.
    return result;

  }
}
