// Stand-in for the remote system DAO.
package norvora.remotesystem.impl;

import norvora.piwrapper.impl.Row;
import norvora.util.exception.RecordNotFoundException;

public class RemoteSystemDAO {

  public RemoteSystem get(Long id) {
    return Row.get(RemoteSystem::new, id);
  }

  public RemoteSystem readBySystemName(String systemName) {
    RemoteSystem system =
      Row.first(RemoteSystem::new, "SELECT * FROM RemoteSystem WHERE systemName = ? ORDER BY remoteSystemID",
        systemName);
    if (system == null) {
      throw new RecordNotFoundException("RemoteSystem " + systemName);
    }
    return system;
  }
}
