// Stand-in for the core EvidenceDescriptorDtlsList struct.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class EvidenceDescriptorDtlsList extends Struct<EvidenceDescriptorDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<EvidenceDescriptorDtls> dtls =
    new ValueList<>(EvidenceDescriptorDtls.class);
}
