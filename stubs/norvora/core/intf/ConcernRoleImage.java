// Stand-in for the core concern role image entity (table ConcernRoleImage; newest image first).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.ConcernRoleImageDtls;
import norvora.core.struct.ConcernRoleImageDtlsList;
import norvora.core.struct.ConcernRoleImageKey;
import norvora.core.struct.ConcernRoleImageKeyList;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;

public interface ConcernRoleImage {

  String SQL = "SELECT * FROM ConcernRoleImage WHERE concernRoleID = ? ORDER BY concernRoleImageID DESC";

  default ConcernRoleImageDtls read(ConcernRoleImageKey key) throws AppException, InformationalException {
    return CoreTables.read("ConcernRoleImage", key, ConcernRoleImageDtls.class);
  }

  default ConcernRoleImageKeyList searchImagesByConcernRoleID(ConcernRoleKey key)
    throws AppException, InformationalException {
    final ConcernRoleImageKeyList list = new ConcernRoleImageKeyList();
    list.dtls.addAll(Sql.structs(ConcernRoleImageKey.class, null, SQL, key.concernRoleID));
    return list;
  }

  default ConcernRoleImageDtlsList searchLatestImageByConcernRoleID(ConcernRoleKey key)
    throws AppException, InformationalException {
    final ConcernRoleImageDtlsList list = new ConcernRoleImageDtlsList();
    list.dtls.addAll(Sql.structs(ConcernRoleImageDtls.class, null, SQL + " LIMIT 1", key.concernRoleID));
    return list;
  }
}
