// Stand-in for the core concern role (participant) entity (table ConcernRole).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ConcernRole {

  default ConcernRoleDtls read(ConcernRoleKey key) throws AppException, InformationalException {
    return CoreTables.read("ConcernRole", key, ConcernRoleDtls.class);
  }
}
