// Stand-in for the core unique id generator (the platform's one sequence).
package norvora.core.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface UniqueID {

  default long getNextID() throws AppException, InformationalException {
    return norvora.util.type.UniqueID.nextUniqueID();
  }
}
