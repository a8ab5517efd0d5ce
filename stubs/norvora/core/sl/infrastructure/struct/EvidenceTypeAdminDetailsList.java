// Stand-in for the core EvidenceTypeAdminDetailsList struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class EvidenceTypeAdminDetailsList extends Struct<EvidenceTypeAdminDetailsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<EvidenceTypeAdminDetails> dtls =
    new ValueList<>(EvidenceTypeAdminDetails.class);
}
