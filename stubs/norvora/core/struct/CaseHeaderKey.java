// Stand-in for the core CaseHeaderKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseHeaderKey extends Struct<CaseHeaderKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
