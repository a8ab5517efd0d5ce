// Stand-in for the core Communication facade factory.
package norvora.core.facade.fact;

import norvora.core.facade.intf.Communication;

public final class CommunicationFactory {

  private CommunicationFactory() {
  }

  public static Communication newInstance() {
    return new Communication() {
    };
  }
}
