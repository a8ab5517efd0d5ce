// Stand-in for the script info entity: the scripts of the script store (see IEGScriptCache).
package norvora.ieg.entity.intf;

import norvora.ieg.dataaccess.impl.IEGScriptCache;
import norvora.ieg.entity.struct.IEGScriptInfoDtls;
import norvora.ieg.entity.struct.IEGScriptInfoDtlsList;
import norvora.ieg.entity.struct.IEGScriptInfoKey;
import norvora.ieg.entity.struct.SearchByScriptIDAndStatusKey;
import norvora.util.exception.RecordNotFoundException;

public class IEGScriptInfo {

  public IEGScriptInfoDtls read(IEGScriptInfoKey key) {
    for (String[] s : IEGScriptCache.getInstance().scripts()) {
      if (s[0].equals(key.scriptID) && s[1].equals(key.type) && s[2].equals(key.scriptVersion)) {
        return dtls(s);
      }
    }
    throw new RecordNotFoundException("IEGScriptInfo " + key.scriptID + "/" + key.type + "/" + key.scriptVersion);
  }

  public IEGScriptInfoDtlsList searchByScriptIDAndStatus(SearchByScriptIDAndStatusKey key) {
    IEGScriptInfoDtlsList list = new IEGScriptInfoDtlsList();
    for (String[] s : IEGScriptCache.getInstance().scripts()) {
      if (s[0].equals(key.scriptID) && s[3].equals(key.status)) {
        list.dtls.add(dtls(s));
      }
    }
    return list;
  }

  private static IEGScriptInfoDtls dtls(String[] s) {
    IEGScriptInfoDtls d = new IEGScriptInfoDtls();
    d.scriptID = s[0];
    d.type = s[1];
    d.scriptVersion = s[2];
    d.status = s[3];
    return d;
  }
}
