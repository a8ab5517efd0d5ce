// Stand-in for the core EIEvidenceKey struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.struct.Struct;

public class EIEvidenceKey extends Struct<EIEvidenceKey> {

  private static final long serialVersionUID = 1L;

  public long evidenceID;
  public String evidenceType = "";
}
