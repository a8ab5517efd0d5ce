// Stand-in for the core person entity (table Person).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.PersonKey;
import norvora.core.struct.ReadPersonHomePageDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Person {

  default ReadPersonHomePageDetails readHomePageDetails(PersonKey key)
    throws AppException, InformationalException {
    return CoreTables.read("Person", key, ReadPersonHomePageDetails.class);
  }
}
