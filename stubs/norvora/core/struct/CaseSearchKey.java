// Stand-in for the core CaseSearchKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CaseSearchKey extends Struct<CaseSearchKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
