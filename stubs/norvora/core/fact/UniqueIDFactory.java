// Stand-in for the core UniqueID entity factory.
package norvora.core.fact;

import norvora.core.intf.UniqueID;

public final class UniqueIDFactory {

  private UniqueIDFactory() {
  }

  public static UniqueID newInstance() {
    return new UniqueID() {
    };
  }
}
