// Stand-in for the script execution state entity factory.
package norvora.ieg.entity.fact;

import norvora.ieg.entity.intf.IEGExecutionState;

public final class IEGExecutionStateFactory {

  public static IEGExecutionState newInstance() {
    return new IEGExecutionState();
  }
}
