// Stand-in for the core person facade.
package norvora.core.facade.intf;

import norvora.core.facade.struct.PersonFurtherDetails;
import norvora.core.facade.struct.ReadPersonDetails;
import norvora.core.facade.struct.ReadPersonKey;
import norvora.core.impl.CoreTables;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Person {

  default ReadPersonDetails readPerson(ReadPersonKey key) throws AppException, InformationalException {
    final ReadPersonDetails details = new ReadPersonDetails();
    details.personFurtherDetails =
      CoreTables.read("Person", key.maintainConcernRoleKey, PersonFurtherDetails.class);
    return details;
  }
}
