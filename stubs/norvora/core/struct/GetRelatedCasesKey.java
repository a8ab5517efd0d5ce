// Stand-in for the core GetRelatedCasesKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class GetRelatedCasesKey extends Struct<GetRelatedCasesKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
