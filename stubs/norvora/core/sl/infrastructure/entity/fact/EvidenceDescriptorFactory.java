// Stand-in for the core EvidenceDescriptor entity factory.
package norvora.core.sl.infrastructure.entity.fact;

import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;

public final class EvidenceDescriptorFactory {

  private EvidenceDescriptorFactory() {
  }

  public static EvidenceDescriptor newInstance() {
    return new EvidenceDescriptor() {
    };
  }
}
