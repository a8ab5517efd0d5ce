// Stand-in for the script info entity factory.
package norvora.ieg.entity.fact;

import norvora.ieg.entity.intf.IEGScriptInfo;

public final class IEGScriptInfoFactory {

  public static IEGScriptInfo newInstance() {
    return new IEGScriptInfo();
  }
}
