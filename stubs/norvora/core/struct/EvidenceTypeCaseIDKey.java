// Stand-in for the core EvidenceTypeCaseIDKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class EvidenceTypeCaseIDKey extends Struct<EvidenceTypeCaseIDKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String evidenceType = "";
}
