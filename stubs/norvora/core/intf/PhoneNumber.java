// Stand-in for the core phone number entity (table PhoneNumber).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.PhoneNumberDtls;
import norvora.core.struct.PhoneNumberKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface PhoneNumber {

  default PhoneNumberDtls read(PhoneNumberKey key) throws AppException, InformationalException {
    return CoreTables.read("PhoneNumber", key, PhoneNumberDtls.class);
  }
}
