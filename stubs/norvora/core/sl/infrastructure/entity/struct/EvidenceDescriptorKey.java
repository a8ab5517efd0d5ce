// Stand-in for the core EvidenceDescriptorKey struct.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.struct.Struct;

public class EvidenceDescriptorKey extends Struct<EvidenceDescriptorKey> {

  private static final long serialVersionUID = 1L;

  public long evidenceDescriptorID;
}
