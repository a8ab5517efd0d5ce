// Stand-in for the platform's entity modified under optimistic locking on its version number.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

public interface OptimisticLockModifiable {

  void modify(Integer versionNo) throws InformationalException;

  int getVersionNo();
}
