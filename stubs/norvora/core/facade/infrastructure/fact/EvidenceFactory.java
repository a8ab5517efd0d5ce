// Stand-in for the core Evidence facade factory.
package norvora.core.facade.infrastructure.fact;

import norvora.core.facade.infrastructure.intf.Evidence;

public final class EvidenceFactory {

  private EvidenceFactory() {
  }

  public static Evidence newInstance() {
    return new Evidence() {
    };
  }
}
