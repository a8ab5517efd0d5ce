// Stand-in for the core address entity (table Address; addressData holds KEY=value lines).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.AddressKey;
import norvora.core.struct.OtherAddressData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Address {

  default OtherAddressData readAddressData(AddressKey key) throws AppException, InformationalException {
    return CoreTables.read("Address", key, OtherAddressData.class);
  }

  /** Turns the KEY=value lines into the address's display lines (the values, empty ones left out). */
  default void getAddressStrings(OtherAddressData addressData) throws AppException, InformationalException {
    addressData.addressData =
      String.join("\n", norvora.piwrapper.impl.Address.values(addressData.addressData));
  }
}
