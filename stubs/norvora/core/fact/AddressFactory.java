// Stand-in for the core Address entity factory.
package norvora.core.fact;

import norvora.core.intf.Address;

public final class AddressFactory {

  private AddressFactory() {
  }

  public static Address newInstance() {
    return new Address() {
    };
  }
}
