// Stand-in for the platform's row callback of multi-row reads.
package norvora.util.dataaccess;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public abstract class ReadmultiOperation<T> {

  /** Receives one row; false stops the read. */
  public abstract boolean operation(T dtls) throws AppException, InformationalException;

  /** The most rows to hand over, 0 for no limit. */
  public int getMaximum() {
    return 0;
  }
}
