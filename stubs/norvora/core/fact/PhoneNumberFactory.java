// Stand-in for the core PhoneNumber entity factory.
package norvora.core.fact;

import norvora.core.intf.PhoneNumber;

public final class PhoneNumberFactory {

  private PhoneNumberFactory() {
  }

  public static PhoneNumber newInstance() {
    return new PhoneNumber() {
    };
  }
}
