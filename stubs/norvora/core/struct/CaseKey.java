// Stand-in for the core CaseKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseKey extends Struct<CaseKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
