// Stand-in for the core EvidenceTypeAdminDetails struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.struct.Struct;

public class EvidenceTypeAdminDetails extends Struct<EvidenceTypeAdminDetails> {

  private static final long serialVersionUID = 1L;

  public String evidenceType = "";
  public String category = "";
  public short sortOrder;
}
