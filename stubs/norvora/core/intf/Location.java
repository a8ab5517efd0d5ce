// Stand-in for the core location (office) entity (table Location).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.LocationDtls;
import norvora.core.struct.LocationKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Location {

  default LocationDtls read(LocationKey key) throws AppException, InformationalException {
    return CoreTables.read("Location", key, LocationDtls.class);
  }
}
