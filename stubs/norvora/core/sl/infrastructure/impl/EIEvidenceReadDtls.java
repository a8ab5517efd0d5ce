// Stand-in for the core EIEvidenceReadDtls.
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.util.type.struct.Struct;

public class EIEvidenceReadDtls extends Struct<EIEvidenceReadDtls> {

  private static final long serialVersionUID = 1L;

  public EvidenceDescriptorDtls descriptor = new EvidenceDescriptorDtls();
}
