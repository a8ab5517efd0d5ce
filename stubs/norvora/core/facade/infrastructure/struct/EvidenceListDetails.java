// Stand-in for the core EvidenceListDetails struct.
package norvora.core.facade.infrastructure.struct;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.util.type.struct.Struct;

public class EvidenceListDetails extends Struct<EvidenceListDetails> {

  private static final long serialVersionUID = 1L;

  public EvidenceDescriptorDtlsList dtls = new EvidenceDescriptorDtlsList();
}
