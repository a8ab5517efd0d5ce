// Stand-in for the core concern role alternate id entity (table ConcernRoleAlternateID).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.AlternateIDReadmultiDtls;
import norvora.core.struct.AlternateIDReadmultiDtlsList;
import norvora.core.struct.ConcernRoleAlternateIDRMKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ConcernRoleAlternateID {

  default AlternateIDReadmultiDtlsList searchByConcernRole(ConcernRoleAlternateIDRMKey key)
    throws AppException, InformationalException {
    final AlternateIDReadmultiDtlsList list = new AlternateIDReadmultiDtlsList();
    list.dtls.addAll(CoreTables.search("ConcernRoleAlternateID", key, AlternateIDReadmultiDtls.class));
    return list;
  }
}
