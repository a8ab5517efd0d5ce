// Stand-in for the script editing facade factory.
package norvora.ieg.facade.fact;

import norvora.ieg.facade.intf.IEGScriptEditing;

public final class IEGScriptEditingFactory {

  public static IEGScriptEditing newInstance() {
    return new IEGScriptEditing();
  }
}
