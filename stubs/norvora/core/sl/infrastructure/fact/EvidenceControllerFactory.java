// Stand-in for the core evidence controller factory.
package norvora.core.sl.infrastructure.fact;

import norvora.core.sl.infrastructure.intf.EvidenceController;

public final class EvidenceControllerFactory {

  private EvidenceControllerFactory() {
  }

  public static EvidenceController newInstance() {
    return new norvora.core.sl.infrastructure.impl.EvidenceController();
  }
}
