// Stand-in for the script admin facade factory.
package norvora.ieg.facade.fact;

import norvora.ieg.facade.intf.IEGScriptAdmin;

public final class IEGScriptAdminFactory {

  public static IEGScriptAdmin newInstance() {
    return new IEGScriptAdmin();
  }
}
