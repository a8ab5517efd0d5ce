// Stand-in for the core alternate name entity (table AlternateName).
package norvora.core.intf;

import norvora.core.impl.CoreTables;
import norvora.core.struct.AlternateNameReadMultiStatusStruct;
import norvora.core.struct.AlternateNameStruct;
import norvora.core.struct.AlternateNameStructList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface AlternateName {

  default AlternateNameStructList searchActiveNameByConcernRole(AlternateNameReadMultiStatusStruct key)
    throws AppException, InformationalException {
    final AlternateNameStructList list = new AlternateNameStructList();
    list.dtls.addAll(CoreTables.search("AlternateName", key, AlternateNameStruct.class));
    return list;
  }
}
