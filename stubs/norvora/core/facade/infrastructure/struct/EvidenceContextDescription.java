// Stand-in for the core EvidenceContextDescription struct.
package norvora.core.facade.infrastructure.struct;

import norvora.util.type.struct.Struct;

public class EvidenceContextDescription extends Struct<EvidenceContextDescription> {

  private static final long serialVersionUID = 1L;

  public String contextDescription = "";
}
