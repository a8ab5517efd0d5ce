// Stand-in for the core EIListCaseEvidenceKey struct.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.struct.Struct;

public class EIListCaseEvidenceKey extends Struct<EIListCaseEvidenceKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
  public String evidenceType = "";
}
