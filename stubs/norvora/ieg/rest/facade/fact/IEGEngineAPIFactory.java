// Stand-in for the script player REST API factory.
package norvora.ieg.rest.facade.fact;

import norvora.ieg.rest.facade.impl.IEGEngineAPIImpl;
import norvora.ieg.rest.facade.intf.IEGEngineAPI;

public final class IEGEngineAPIFactory {

  public static IEGEngineAPI newInstance() {
    return new IEGEngineAPIImpl();
  }
}
