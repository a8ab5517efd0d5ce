// Stand-in for the platform's entity cancelled through its record status.
package norvora.util.persistence.helper;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.InformationalException;

public interface LogicallyDeleteable extends Lifecycle<RECORDSTATUSEntry> {

  void cancel(int versionNo) throws InformationalException;
}
